/*
 * Links a purchase, given by barcode and purchase code, to the current user's public key, then
 * re-fetches up to 100 of that user's orders and publishes them to both the memory cache and the
 * LiveData. Both remote calls reuse one key and signature pair from setHeaders, with fixed
 * fallbacks when either is null.
 */
package com.sollezo.core.repositories

import com.sollezo.core.datasources.LinkPurchaseRequest
import com.sollezo.core.utils.HeadersUtil

internal suspend fun linkPurchaseBlock(
    impl: SessionRepositoryImpl,
    barcode: String,
    purchaseCode: String,
): Boolean {
    val (key, bmSignature) = impl.setHeaders()

    // 1) Linkear la compra
    impl.sollezoTicketDataSource.linkPurchase(
        HeadersUtil.getAuthorizationHeader(impl.user.value?.publicKey),
        key ?: "defaultKey1",
        bmSignature ?: "defaultBmsignature",
        LinkPurchaseRequest(impl.user.value?.publicKey!!, barcode, purchaseCode),
    )

    // 2) Refrescar cache y emitir LD
    val device = "android"
    val limit  = "100"
    // The start date is the current time in epoch seconds, narrowed to Int.
    val startDate = (System.currentTimeMillis() / 1000L).toInt()

    var orders = impl.sollezoTicketDataSource.getOrdersUser(
        HeadersUtil.getAuthorizationHeader(impl.user.value?.publicKey),
        impl.user.value?.publicKey!!,
        "false",
        device,
        limit,
        startDate,
        key ?: "defaultKey1",
        bmSignature ?: "defaultBmsignature",
    )
    // When a team is set, only orders whose event has that team ID are kept; otherwise every
    // fetched order is kept.
    impl.teamID?.let { teamId ->
        orders = orders.filter { it.event.teamID == teamId }
    }
    impl.memoryService.ordersMemoryS = orders
    impl._ordersSR.postValue(orders)

    return true
}
