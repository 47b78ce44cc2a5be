/*
 * Forwards the purchase to bmTicketDataSource.purchasePaypal, building the authorization header
 * from request.publicKey and returning the response unchanged.
 */
package com.sollezo.tickets.repositories

import com.sollezo.core.utils.HeadersUtil
import com.sollezo.tickets.models.PurchaseRequest
import com.sollezo.tickets.models.PurchaseResponse

suspend fun BMTicketRepositoryImpl.purchasePayPalCall(request: PurchaseRequest, key1: String?, bmsignature: String?): PurchaseResponse {
    // Null key1 or bmsignature arguments become constant placeholders for bmTime and bmSignature.
    return bmTicketDataSource.purchasePaypal(
        bearerToken = HeadersUtil.getAuthorizationHeader(request.publicKey),
        bmTime = key1 ?: "defaultKey1",
        bmSignature = bmsignature ?: "defaultBmsignature",
        request = request
    )
}
