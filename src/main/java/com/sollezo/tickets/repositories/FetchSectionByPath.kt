/*
 * Fetches one section of an event through the ticket data source, keyed by event and section path,
 * and returns it unchanged.
 */
package com.sollezo.tickets.repositories

import com.sollezo.core.utils.HeadersUtil
import com.sollezo.tickets.models.BMSectionV2

/**
 * section is sent as sectionID, and the nullable promo, access, burn and credit values pass
 * through unchanged. Only key1 and bmsignature are given fixed fallbacks when null.
 */
internal suspend fun BMTicketRepositoryImpl.fetchSectionByPath(
    publicKey: String,
    event: String,
    section: String,
    isPreSale: Boolean,
    promoCode: String?,
    accessCode: String?,
    burnPurchaseID: Long?,
    burnCodes: String?,
    creditCode: String?,
    key1: String?,
    bmsignature: String?
): BMSectionV2 = bmTicketDataSource.getSectionByPath(
    bearerToken = HeadersUtil.getAuthorizationHeader(publicKey),
    event = event,
    sectionID = section,
    isPreSale = isPreSale,
    publicKey = publicKey,
    promoCode = promoCode,
    accessCode = accessCode,
    burnPurchaseID = burnPurchaseID,
    burnCodes = burnCodes,
    creditCode = creditCode,
    bmTime = key1 ?: "defaultKey1",
    bmSignature = bmsignature ?: "defaultBmsignature"
)
