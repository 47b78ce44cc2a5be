/*
 * Forwards a Fiserv session confirmation to the ticket data source and returns its response,
 * building the bearer header from the body's own publicKey.
 */
package com.sollezo.tickets.repositories

import com.sollezo.core.utils.HeadersUtil
import com.sollezo.tickets.models.ConfirmFiservSessionDataBody
import com.sollezo.tickets.models.ConfirmFiservSessionDataResponse

/**
 * The same body is also sent as the request, and a null key1 or bmsignature becomes a fixed
 * fallback string.
 */
internal suspend fun BMTicketRepositoryImpl.fetchFiservStatus(
    confirmFiservSessionDataBody: ConfirmFiservSessionDataBody,
    key1: String?,
    bmsignature: String?
): ConfirmFiservSessionDataResponse = bmTicketDataSource.getFiservStatus(
    bearerToken = HeadersUtil.getAuthorizationHeader(confirmFiservSessionDataBody.publicKey),
    bmTime = key1 ?: "defaultKey1",
    bmSignature = bmsignature ?: "defaultBmsignature",
    request = confirmFiservSessionDataBody
)
