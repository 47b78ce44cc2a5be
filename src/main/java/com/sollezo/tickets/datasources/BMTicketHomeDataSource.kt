/*
 * Declares the Retrofit service for home, category, favorite, for-you and nearby event calls,
 * where each suspend method maps to one HTTP request. Every method takes BM-Time and BM-Signature
 * headers with no defaults, so callers must compute both values before invoking any call. The
 * favorite calls identify the user through the publicKey query parameter. Save and remove send the
 * same FavoriteEventRequest body and decode the same response type.
 */
package com.sollezo.tickets.datasources

import com.sollezo.tickets.models.BMEventV3
import com.sollezo.tickets.models.BMHomeV3EventsResponse
import com.sollezo.tickets.models.NearbyEventsResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * DataSource para Eventos y Home
 */
interface BMTicketHomeDataSource {

    /**
     * Obtiene los eventos del Home
     * @param country pais de los eventos (default: mx)
     */
    @GET("home/v2")
    suspend fun getHomeEvents(
        @Query("country") country: String = "mx",
        @Query("api") api: String = "v3",
        @Header("BM-Time") bmTime: String,
        @Header("BM-Signature") bmSignature: String
    ):BMHomeV3EventsResponse

    /**
     * Country and params both travel as query parameters; country falls back to mx only when a
     * Kotlin caller omits it.
     */
    @GET("event/events/categories")
    suspend fun getTeamsAndEventsByCategory(
        @Query("country") country: String = "mx",
        @Query("params") params: String,
        @Header("BM-Time") bmTime: String,
        @Header("BM-Signature") bmSignature: String
    ): TeamsByCategoryResponse

    /**
     * Posts the body as a favorite for the user in publicKey; removal mirrors this on a separate
     * path.
     */
    @POST("event/user/favorite")
    suspend fun saveUserFavourite(
        @Query("publicKey") publicKey: String,
        @Body body: FavoriteEventRequest,
        @Header("BM-Time") bmTime: String,
        @Header("BM-Signature") bmSignature: String
    ): SaveFavoriteEventResponse

    @POST("event/user/favorite/remove")
    suspend fun removeUserFavorite(
        @Query("publicKey") publicKey: String,
        @Body body: FavoriteEventRequest,
        @Header("BM-Time") bmTime: String,
        @Header("BM-Signature") bmSignature: String
    ): SaveFavoriteEventResponse

    /**
     * Reads favorites for the user given by publicKey, all of them in one list.
     */
    @GET("event/user/favorites")
    suspend fun getUserFavourites(
        @Query("publicKey") publicKey: String,
        @Header("BM-Time") bmTime: String,
        @Header("BM-Signature") bmSignature: String
    ): List<SaveFavoriteEventResponse>

    /**
     * Without an explicit limit the request asks for 5 events, and the reply decodes directly into
     * a list.
     */
    @GET("events/foryou")
    suspend fun getForYouEvents(
        @Query("publicKey") publicKey: String,
        @Query("limit") limit: Int = 5,
        @Header("BM-Time") bmTime: String,
        @Header("BM-Signature") bmSignature: String
    ): List<BMEventV3>

    /**
     * Obtiene los eventos segun localizacion
     */
    @POST("events/nearby/location")
    suspend fun getNearEvents(
        @Body body: NearbyEventsRequest,
        @Header("BM-Time") bmTime: String,
        @Header("BM-Signature") bmSignature: String
    ): NearbyEventsResponse
}
