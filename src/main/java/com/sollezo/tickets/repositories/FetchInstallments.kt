/*
 * Asks the ticket data source for the installment options of one card bin and event, returned as a
 * list of strings.
 */
package com.sollezo.tickets.repositories

import com.sollezo.core.utils.HeadersUtil

/**
 * The bearer header comes from publicKey, and a null key1 or bmsignature falls back to a fixed
 * string.
 */
internal suspend fun BMTicketRepositoryImpl.fetchInstallments(
    publicKey: String,
    key1: String?,
    bmsignature: String?,
    bin: String,
    eventID: Int
): List<String> = bmTicketDataSource.getInstallments(
    bearerToken = HeadersUtil.getAuthorizationHeader(publicKey),
    bmTime = key1 ?: "defaultKey1",
    bmSignature = bmsignature ?: "defaultBmsignature",
    bin = bin,
    eventID = eventID
)
