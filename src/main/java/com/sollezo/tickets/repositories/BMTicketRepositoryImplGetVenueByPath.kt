/*
 * Loads a venue as BMVenueV2, addressed by an event value instead of an eventID, through the
 * ticket data source.
 */
package com.sollezo.tickets.repositories

import com.sollezo.core.utils.HeadersUtil
import com.sollezo.tickets.models.BMVenueV2

/**
 * A literal "0" is always sent second. publicKey comes before isPreSale here, unlike in
 * fetchVenue. A null key1 or bmsignature falls back to a placeholder string.
 */
internal suspend fun BMTicketRepositoryImpl.fetchVenueByPath(
    publicKey: String,
    event: String,
    isPreSale: Boolean,
    promoCode: String?,
    accessCode: String?,
    burnPurchaseID: Long?,
    burnCodes: String?,
    creditCode: String?,
    key1: String?,
    bmsignature: String?,
): BMVenueV2 =
    bmTicketDataSource.getVenueByPath(
        HeadersUtil.getAuthorizationHeader(publicKey),
        "0",
        event,
        publicKey,
        isPreSale,
        promoCode,
        accessCode,
        burnPurchaseID,
        burnCodes,
        creditCode,
        key1 ?: "defaultKey1",
        bmsignature ?: "defaultBmsignature",
    )
