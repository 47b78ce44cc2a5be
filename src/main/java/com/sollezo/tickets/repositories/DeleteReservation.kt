/*
 * Deletes a reservation through the data source. The authorization header comes from the body's
 * public key, and the body is sent unchanged.
 */
package com.sollezo.tickets.repositories

import com.sollezo.core.utils.HeadersUtil
import com.sollezo.tickets.models.DeleteReservationBody
import com.sollezo.tickets.models.DeleteReservationResponse

internal suspend fun BMTicketRepositoryImpl.deleteReservation(
    deleteReservationBody: DeleteReservationBody,
    key1: String?,
    bmsignature: String?
): DeleteReservationResponse {
    // A null key1 or bmsignature becomes a fixed literal string.
    return bmTicketDataSource.deleteReservation(
        HeadersUtil.getAuthorizationHeader(deleteReservationBody.publicKey),
        key1 ?: "defaultKey1",
        bmsignature ?: "defaultBmsignature",
        deleteReservationBody
    )
}
