/*
 * Loads an event's venue by passing the query to the ticket data source, with an authorization
 * header built from the public key.
 */
package com.sollezo.tickets.repositories

import com.sollezo.core.utils.HeadersUtil
import com.sollezo.tickets.models.BMVenue

/**
 * The promo, access, burn and credit values pass through as given, even when null. Only key1 and
 * bmsignature get fallback strings. The arguments are not in parameter order, so keep each one
 * matched to its place.
 */
internal suspend fun BMTicketRepositoryImpl.fetchVenue(
    publicKey: String,
    eventID: String,
    isPreSale: Boolean,
    promoCode: String?,
    accessCode: String?,
    burnPurchaseID: Long?,
    burnCodes: String?,
    creditCode: String?,
    key1: String?,
    bmsignature: String?,
): BMVenue =
    bmTicketDataSource.getVenue(
        HeadersUtil.getAuthorizationHeader(publicKey),
        eventID,
        isPreSale,
        publicKey,
        promoCode,
        accessCode,
        burnPurchaseID,
        burnCodes,
        creditCode,
        key1 ?: "defaultKey1",
        bmsignature ?: "defaultBmsignature",
    )
