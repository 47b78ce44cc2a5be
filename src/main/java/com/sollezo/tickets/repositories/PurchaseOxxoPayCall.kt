/*
 * Relays the purchase to bmTicketDataSource.purchaseOxxoPay, authorized by a header derived from
 * the request's own publicKey.
 */
package com.sollezo.tickets.repositories

import com.sollezo.core.utils.HeadersUtil
import com.sollezo.tickets.models.PurchaseRequest
import com.sollezo.tickets.models.PurchaseResponse

suspend fun BMTicketRepositoryImpl.purchaseOxxoPayCall(request: PurchaseRequest, key1: String?, bmsignature: String?): PurchaseResponse {
    // Null key1 or bmsignature values are swapped for fixed placeholder strings before the call.
    return bmTicketDataSource.purchaseOxxoPay(
        bearerToken = HeadersUtil.getAuthorizationHeader(request.publicKey),
        bmTime = key1 ?: "defaultKey1",
        bmSignature = bmsignature ?: "defaultBmsignature",
        request = request
    )
}
