/*
 * Response listing burnable seats; seats stays null when the payload omits it.
 */
package com.sollezo.tickets.datasources

data class AvailableSeatsToBurnResponse(
    val seats: List<BurnSeats>? = null
)
