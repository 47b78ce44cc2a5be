/*
 * Describes one ticket of a seat, with every field nullable and defaulting to null.
 */
package com.sollezo.tickets.datasources

import java.io.Serializable

/**
 * Must stay Serializable, because BurnSeats serializes its list of these tickets.
 */
data class BurnSeatTicket(
        val canBurn: Boolean? = null,
        val event: String? = null,
        val eventDate: String? = null,
        val eventID: Long? = null,
        val eventUtcDate: String? = null,
        val purchaseCodeID: Long? = null,
        val seatID: Long? = null,
        val status: String? = null,
        val ticket: String? = null
) : Serializable
