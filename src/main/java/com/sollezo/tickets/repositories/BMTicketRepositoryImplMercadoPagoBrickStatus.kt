/*
 * Queries MercadoPago brick payment status by passing the whole request object to the ticket data
 * source.
 */
package com.sollezo.tickets.repositories

import com.sollezo.core.utils.HeadersUtil
import com.sollezo.tickets.models.MercadoPagoStatusRequest
import com.sollezo.tickets.models.MercadoPagoStatusResponse

/**
 * The authorization header is built from the request's own publicKey, so callers pass no separate
 * key. A null key1 or bmsignature becomes a placeholder string.
 */
internal suspend fun BMTicketRepositoryImpl.fetchMercadoPagoBrickStatus(
    request: MercadoPagoStatusRequest,
    key1: String?,
    bmsignature: String?,
): MercadoPagoStatusResponse =
    bmTicketDataSource.mercadoPagoBrickStatus(
        HeadersUtil.getAuthorizationHeader(request.publicKey),
        key1 ?: "defaultKey1",
        bmsignature ?: "defaultBmsignature",
        request,
    )
