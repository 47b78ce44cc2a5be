/*
 * Order attached to a seat; every field defaults to null, so BMSeatOrder() is valid.
 */
package com.sollezo.tickets.models

data class BMSeatOrder(val id: Int? = null,
                       val grouped: Int? = null,
                       val price: Int? = null,
                       val seats: List<BMOrderSeat>? = null,
                       val seatIDs: List<Int>? = null)
