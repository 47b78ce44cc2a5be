/*
 * Fetches the loaded user's store orders with signed headers; a non-empty storeId keeps only
 * orders whose store id matches it, an empty storeId returns every order, and nothing is cached or
 * posted.
 */
package com.sollezo.core.repositories

import com.sollezo.core.models.StoreOrder
import com.sollezo.core.utils.HeadersUtil

internal suspend fun SessionRepositoryImpl.getUserStoreOrdersRequest(): List<StoreOrder>
{
    val headers = this.setHeaders()
    val storeOrders = storeOrdersDataSource.getUserStoreOrders(
        authorization = HeadersUtil.getAuthorizationHeader(this.user.value?.publicKey),
        key = headers.first ?: "defaultKey1",
        signature = headers.second ?: "defaultBmsignature",
    )

    if(this.storeId.isNotEmpty()) return storeOrders.orders.filter { it.store.id == this.storeId }
    return storeOrders.orders
}
