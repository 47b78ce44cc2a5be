/*
 * Looks up a Kredito order by its code through the ticket data source and returns the order as the
 * data source gives it.
 */
package com.sollezo.tickets.repositories

import com.sollezo.core.utils.HeadersUtil
import com.sollezo.tickets.models.KreditoOrder

/**
 * publicKey is used both to build the bearer header and as its own field; a null key1 or
 * bmsignature becomes a fixed fallback.
 */
internal suspend fun BMTicketRepositoryImpl.fetchKreditoOrder(
    publicKey: String,
    key1: String?,
    bmsignature: String?,
    orderCode: String
): KreditoOrder = bmTicketDataSource.getKreditoOrder(
    bearerToken = HeadersUtil.getAuthorizationHeader(publicKey),
    bmTime = key1 ?: "defaultKey1",
    bmSignature = bmsignature ?: "defaultBmsignature",
    publicKey = publicKey,
    code = orderCode
)
