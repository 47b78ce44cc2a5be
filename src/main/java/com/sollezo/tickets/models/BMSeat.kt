/*
 * Holds one seat's display, availability and pricing state; every field except id, code and
 * available is optional.
 */
package com.sollezo.tickets.models

/**
 * color is the only mutable field and defaults to "#CCC"; prices are kept as strings, not numbers.
 */
data class BMSeat(val id: Int,
                  val code: String,
                  val available: Int,
                  var color:String ="#CCC",
                  val currency: String? = null,
                  val price: String? = null,
                  val originalPrice: String? = null,
                  val section: String? = null,
                  val zone: String? = null,
                  val discount: BMSeatDiscount? = null,
                  val resale: Any? = null,
                  val order: BMSeatOrder? = null)
