/*
 * Submits a purchase request to the data source's Visa validation call.
 */
package com.sollezo.tickets.repositories

import com.sollezo.core.utils.HeadersUtil
import com.sollezo.tickets.models.PurchaseRequest
import com.sollezo.tickets.models.PurchaseResponse

/**
 * The bearer comes from request.publicKey, and a null key1 or bmsignature is replaced by a fixed
 * literal fallback.
 */
internal suspend fun BMTicketRepositoryImpl.validateVisaRequest(
    request: PurchaseRequest,
    key1: String?,
    bmsignature: String?,
): PurchaseResponse = bmTicketDataSource.validateVisa(
    bearerToken = HeadersUtil.getAuthorizationHeader(request.publicKey),
    bmTime = key1 ?: "defaultKey1",
    bmSignature = bmsignature ?: "defaultBmsignature",
    request = request,
)
