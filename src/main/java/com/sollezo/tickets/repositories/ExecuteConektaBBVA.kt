/*
 * Passes a purchase request to the data source's executeConektaBBVA call, with an authorization
 * header derived from request.publicKey.
 */
package com.sollezo.tickets.repositories

import com.sollezo.core.utils.HeadersUtil
import com.sollezo.tickets.models.PurchaseRequest
import com.sollezo.tickets.models.PurchaseResponse

internal suspend fun BMTicketRepositoryImpl.executeConektaBBVA(
    request: PurchaseRequest,
    key1: String?,
    bmsignature: String?
): PurchaseResponse {
    // The same PurchaseRequest supplies the header and is also sent as the body.
    return bmTicketDataSource.executeConektaBBVA(
        HeadersUtil.getAuthorizationHeader(request.publicKey),
        key1 ?: "defaultKey1",
        bmsignature ?: "defaultBmsignature",
        request
    )
}
