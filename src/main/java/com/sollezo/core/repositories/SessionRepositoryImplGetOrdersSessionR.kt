/*
 * Fetches the loaded user's orders (limit 100), keeps only those whose event matches teamID when
 * it is set, then stores the list in memoryService and posts it to _ordersSR.
 */
package com.sollezo.core.repositories

import com.sollezo.core.models.UserOrders
import com.sollezo.core.utils.HeadersUtil

internal suspend fun SessionRepositoryImpl.getOrdersSessionRequest(): List<UserOrders> {
    // Unix time in whole seconds, passed as the time parameter.
    val time = (System.currentTimeMillis() / 1000).toInt()
    val headers = this.setHeaders()
    var userOrders = sollezoTicketDataSource.getOrdersUser(
        authorization = HeadersUtil.getAuthorizationHeader(user.value?.publicKey),
        user = user.value?.publicKey!!,
        published = "false",
        lang = "android",
        limit = "100",
        time = time,
        key = headers.first ?: "defaultKey1",
        signature = headers.second ?: "defaultBmsignature"
    )
    if (this.teamID != null) {
        userOrders = userOrders.filter { it.event.teamID == this.teamID }
    }
    memoryService.ordersMemoryS = userOrders
    _ordersSR.postValue(userOrders)
    return userOrders

}
