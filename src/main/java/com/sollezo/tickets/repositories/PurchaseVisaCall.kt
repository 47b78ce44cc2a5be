/*
 * Delegates the purchase to bmTicketDataSource.purchaseVisa and returns its PurchaseResponse
 * directly, authorizing with a header from request.publicKey.
 */
package com.sollezo.tickets.repositories

import com.sollezo.core.utils.HeadersUtil
import com.sollezo.tickets.models.PurchaseRequest
import com.sollezo.tickets.models.PurchaseResponse

suspend fun BMTicketRepositoryImpl.purchaseVisaCall(request: PurchaseRequest, key1: String?, bmsignature: String?): PurchaseResponse {
    // A null key1 or bmsignature is replaced by a constant string before sending.
    return bmTicketDataSource.purchaseVisa(
            bearerToken = HeadersUtil.getAuthorizationHeader(request.publicKey),
            bmTime = key1 ?: "defaultKey1",
            bmSignature = bmsignature ?: "defaultBmsignature",
            request = request
    )
}
