/*
 * Groups a seat's tickets with its location fields and optional burn limits; tickets and
 * burnLimits have no default, so callers must always pass them.
 */
package com.sollezo.tickets.datasources

import java.io.Serializable

data class BurnSeats(
    val event: String? = null,
    val purchaseCodeID: Long? = null,
    val saleID: Long? = null,
    val seat: String? = null,
    val seatID: Long? = null,
    val section: String? = null,
    val tickets: MutableList<BurnSeatTicket>,
    val zone: String? = null,
    val burnLimits: BurnLimits?
) : Serializable
