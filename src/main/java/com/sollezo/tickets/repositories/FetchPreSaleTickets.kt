/*
 * Fetches the pre-sale tickets of one event for a stored user through the ticket data source.
 */
package com.sollezo.tickets.repositories

import com.sollezo.core.db.entity.BMUser
import com.sollezo.core.utils.HeadersUtil
import com.sollezo.tickets.models.PreSaleTicket

/**
 * The user's publicKey supplies both the bearer header and the publicKey field, event is sent as
 * eventID, and a null key1 or bmsignature becomes a fixed fallback.
 */
internal suspend fun BMTicketRepositoryImpl.fetchPreSaleTickets(
    user: BMUser,
    event: String,
    key1: String?,
    bmsignature: String?
): List<PreSaleTicket> = bmTicketDataSource.getPreSaleTickets(
    bearerToken = HeadersUtil.getAuthorizationHeader(user.publicKey),
    eventID = event,
    publicKey = user.publicKey,
    bmTime = key1 ?: "defaultKey1",
    bmSignature = bmsignature ?: "defaultBmsignature"
)
