/*
 * Hands the purchase request to bmTicketDataSource.purchaseOpenpay3ds, authorizing it with a
 * header built from request.publicKey.
 */
package com.sollezo.tickets.repositories

import com.sollezo.core.utils.HeadersUtil
import com.sollezo.tickets.models.PurchaseRequest
import com.sollezo.tickets.models.PurchaseResponse

suspend fun BMTicketRepositoryImpl.purchaseOpenPay3dsCall(request: PurchaseRequest, key1: String?, bmsignature: String?): PurchaseResponse {
    // A null key1 or bmsignature is replaced by a fixed placeholder, so bmTime and bmSignature are
    // never null.
    return bmTicketDataSource.purchaseOpenpay3ds(
        bearerToken = HeadersUtil.getAuthorizationHeader(request.publicKey),
        bmTime = key1 ?: "defaultKey1",
        bmSignature = bmsignature ?: "defaultBmsignature",
        request = request
    )
}
