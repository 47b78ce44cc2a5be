package com.sollezo.tickets.repositories

import com.sollezo.core.utils.HeadersUtil
import com.sollezo.tickets.models.Reservation

/**
 * providers is always sent as true. Nullable discount, gateway and access codes pass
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
    bearerToken = HeadersUtil.getAuthorizationHeader(publicKey),
    code = promocode,
    publicKey = publicKey,
    promoCode = discountCode,
    providerID = paymentGateway,
    useBalance = useBalance,
    accessCode = accessCode,
    providers = true,
    bmTime = key1 ?: "defaultKey1",
    bmSignature = bmsignature ?: "defaultBmsignature"
)
