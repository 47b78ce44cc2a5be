/*
 * Fetches the Openpay status of one operation through the ticket data source and returns the
 * status unchanged.
 */
package com.sollezo.tickets.repositories

import com.sollezo.core.utils.HeadersUtil
import com.sollezo.tickets.models.BMOpenpayStatus

/**
 * publicKey builds the bearer header and is also sent on its own; a null key1 or bmsignature
 * becomes a fixed fallback.
 */
internal suspend fun BMTicketRepositoryImpl.fetchOpenPay(
    publicKey: String,
    key1: String?,
    bmsignature: String?,
    operationID: String
): BMOpenpayStatus = bmTicketDataSource.getOpenpay(
    bearerToken = HeadersUtil.getAuthorizationHeader(publicKey),
    bmTime = key1 ?: "defaultKey1",
    bmSignature = bmsignature ?: "defaultBmsignature",
    publicKey = publicKey,
    operationID = operationID
)
