/*
 * Pairs a discount's numeric id with its name, as held in BMSeat.discount.
 */
package com.sollezo.tickets.models

data class BMSeatDiscount(val id: Int, val name: String)
