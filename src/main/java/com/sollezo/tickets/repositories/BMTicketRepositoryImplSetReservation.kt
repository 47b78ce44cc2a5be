package com.sollezo.tickets.repositories

import com.sollezo.core.utils.HeadersUtil
import com.sollezo.tickets.models.Reservation
import com.sollezo.tickets.models.ReservationBody

/**
 * Calls the data source directly, without executeService. A null key1 or bmsignature is sent as a
 * fixed placeholder string.
 */
internal suspend fun BMTicketRepositoryImpl.setReservationRequest(
    reservation: ReservationBody,
    key1: String?,
    bmsignature: String?,
): Reservation = bmTicketDataSource.setOnlineReservation(
    authorization = HeadersUtil.getAuthorizationHeader(reservation.publicKey),
    key1 = key1 ?: "defaultKey1",
    bmsignature = bmsignature ?: "defaultBmsignature",
    body = reservation,
)
