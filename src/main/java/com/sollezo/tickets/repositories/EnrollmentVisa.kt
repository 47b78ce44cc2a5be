/*
 * Submits a purchase request through the data source's enrollmentVisa call, authorizing with the
 * request's public key.
 */
package com.sollezo.tickets.repositories

import com.sollezo.core.utils.HeadersUtil
import com.sollezo.tickets.models.PurchaseRequest
import com.sollezo.tickets.models.PurchaseResponse

internal suspend fun BMTicketRepositoryImpl.enrollmentVisa(
    request: PurchaseRequest,
    key1: String?,
    bmsignature: String?
): PurchaseResponse {
    // A null key1 or bmsignature is swapped for a fixed literal string.
    return bmTicketDataSource.enrollmentVisa(
        HeadersUtil.getAuthorizationHeader(request.publicKey),
        key1 ?: "defaultKey1",
        bmsignature ?: "defaultBmsignature",
        request
    )
}
