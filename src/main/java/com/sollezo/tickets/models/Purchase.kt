/*
 * Every field is required except operationID, which may be null and defaults to null.
 */
package com.sollezo.tickets.models

data class Purchase(
    val id:Int,
    val code: String,
    val reservationID:Int,
    val userID:Int,
    val eventID:Int,
    val adminID:String,
    val fixed_fee:Float,
    val pct_fee:Float,
    val cardPayment:Int,
    val operationID:Int? = null
)
