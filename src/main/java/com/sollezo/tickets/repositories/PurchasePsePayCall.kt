/*
 * Passes the purchase to bmTicketDataSource.purchasePSE, with an authorization header computed
 * from request.publicKey.
 */
package com.sollezo.tickets.repositories

import com.sollezo.core.utils.HeadersUtil
import com.sollezo.tickets.models.PurchaseRequest
import com.sollezo.tickets.models.PurchaseResponse

suspend fun BMTicketRepositoryImpl.purchasePSECall(request: PurchaseRequest, key1: String?, bmsignature: String?): PurchaseResponse {
    // The bmTime and bmSignature headers fall back to fixed placeholder strings when key1 or
    // bmsignature is null.
    return bmTicketDataSource.purchasePSE(
        bearerToken = HeadersUtil.getAuthorizationHeader(request.publicKey),
        bmTime = key1 ?: "defaultKey1",
        bmSignature = bmsignature ?: "defaultBmsignature",
        request = request
    )
}
