/*
 * Forwards a reservation body to the data source's online-reservation call, using header values
 * supplied by the caller.
 */
package com.sollezo.tickets.repositories

import com.sollezo.core.utils.HeadersUtil
import com.sollezo.tickets.models.Reservation
import com.sollezo.tickets.models.ReservationBody

/**
 * The bearer header comes from the body's own publicKey, and a null key1 or bmsignature is
 * replaced by a fixed literal fallback.
 */
internal suspend fun BMTicketRepositoryImpl.setReservationRequest(
    reservation: ReservationBody,
    key1: String?,
    bmsignature: String?,
): Reservation = bmTicketDataSource.setOnlineReservation(
    bearerToken = HeadersUtil.getAuthorizationHeader(reservation.publicKey),
    bmTime = key1 ?: "defaultKey1",
    bmSignature = bmsignature ?: "defaultBmsignature",
    reservationBody = reservation,
)
