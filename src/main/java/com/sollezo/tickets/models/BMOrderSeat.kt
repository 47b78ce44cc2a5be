/*
 * Seat record where every field defaults to null, so any subset can be given.
 */
package com.sollezo.tickets.models

data class BMOrderSeat(
        val id: Int? = null,
        val code: String? = null,
        val sectionID: Int? = null,
        val price: Int? = null,
        val orderID: Int? = null
)
