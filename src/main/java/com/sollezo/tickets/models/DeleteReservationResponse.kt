/*
 * All fields are required and non-null, including the BMSeat list and Long expiration.
 */
package com.sollezo.tickets.models

data class DeleteReservationResponse(
    val id: Int,
    val code: String,
    val eventID: Int,
    val expiration: Long,
    val seats: List<BMSeat>
)
