package com.sollezo.core.datasources

import retrofit2.http.GET
import retrofit2.http.Header

/**
 * Retrofit service for the team store's user API.
 */
interface StoreOrdersDataSource {

    @GET("orders")
    suspend fun getUserStoreOrders(
        @Header("Authorization") authorization: String,
        @Header("BM-Time") key: String,
        @Header("BM-Signature") signature: String
    ): StoreOrdersResponse
}
