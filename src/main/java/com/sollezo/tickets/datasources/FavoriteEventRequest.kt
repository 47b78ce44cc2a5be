/*
 * Immutable pair of an integer event ID and a public key string.
 */
package com.sollezo.tickets.datasources

data class FavoriteEventRequest (
    val eventID: Int,
    val publicKey: String
)
