/*
 * Sends the purchase to bmTicketDataSource.purchaseOpenpaySpei and returns its PurchaseResponse as
 * is, with the bearer header taken from request.publicKey.
 */
package com.sollezo.tickets.repositories

import com.sollezo.core.utils.HeadersUtil
import com.sollezo.tickets.models.PurchaseRequest
import com.sollezo.tickets.models.PurchaseResponse

suspend fun BMTicketRepositoryImpl.purchaseOpenPaySpeiCall(request: PurchaseRequest, key1: String?, bmsignature: String?): PurchaseResponse {
    // key1 is passed as bmTime; either null argument falls back to a constant string.
    return bmTicketDataSource.purchaseOpenpaySpei(
            bearerToken = HeadersUtil.getAuthorizationHeader(request.publicKey),
            bmTime = key1 ?: "defaultKey1",
            bmSignature = bmsignature ?: "defaultBmsignature",
            request = request
    )
}
