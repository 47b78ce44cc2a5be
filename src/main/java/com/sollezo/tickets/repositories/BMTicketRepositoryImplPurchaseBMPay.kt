/*
 * Submits a purchase paid through BMPay by passing the request unchanged to the ticket data
 * source.
 */
package com.sollezo.tickets.repositories

import com.sollezo.core.utils.HeadersUtil
import com.sollezo.tickets.models.PurchaseRequest
import com.sollezo.tickets.models.PurchaseResponse

/**
 * The authorization comes from request.publicKey. key1 and bmsignature default to fixed
 * placeholders when null, as in the Bitpay and CASH purchases.
 */
internal suspend fun BMTicketRepositoryImpl.fetchPurchaseBMPay(
    request: PurchaseRequest,
    key1: String?,
    bmsignature: String?,
): PurchaseResponse =
    bmTicketDataSource.purchaseBMPay(
        HeadersUtil.getAuthorizationHeader(request.publicKey),
        key1 ?: "defaultKey1",
        bmsignature ?: "defaultBmsignature",
        request,
    )
