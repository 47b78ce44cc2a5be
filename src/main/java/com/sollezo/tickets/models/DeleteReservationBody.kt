/*
 * Carries a public key, a code and a nullable list of seat IDs.
 */
package com.sollezo.tickets.models

data class DeleteReservationBody(
    val publicKey: String,
    val code: String,
    val seatIDs: List<String>?
)
