package com.sollezo.tickets.repositories

import com.sollezo.core.utils.HeadersUtil
import com.sollezo.tickets.models.Reservation

/**
 * showPrivateEvents is always sent as true. Nullable discount, gateway and access codes pass
 * through unchanged. A null key1 or bmsignature becomes a fixed fallback.
 */
internal suspend fun BMTicketRepositoryImpl.fetchReservation(
    publicKey: String,
    promocode: String,
    discountCode: String?,
    paymentGateway: String?,
    useBalance: Boolean,
    accessCode: String?,
    key1: String?,
    bmsignature: String?
): Reservation = bmTicketDataSource.getReservation(
    authorization = HeadersUtil.getAuthorizationHeader(publicKey),
    promocode = promocode,
    publicKey = publicKey,
    discountCode = discountCode,
    paymentGateway = paymentGateway,
    useBalance = useBalance,
    accessCode = accessCode,
    showPrivateEvents = true,
    debugKey = key1 ?: "defaultKey1",
    debugSignature = bmsignature ?: "defaultBmsignature"
)
