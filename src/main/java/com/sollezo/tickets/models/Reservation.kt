/*
 * Data holder for a reservation with its event, seats and optional pricing.
 */
package com.sollezo.tickets.models

/**
 * providers has no default value, so every caller must pass it, even as null.
 */
data class Reservation (
    val id: Int,
    val eventID: Int,
    val adminID: Int,
    val userID: Int,
    val code: String,
    val expiration: Long,
    val event: BMEvent,
    val seats: List<BMSeat>,
    var subtotal: Float? = null,
    val total: Float? = null,
    val fee: Float? = null,
    val promo: BMPromotion? = null,
    val bonus: Float = 0.0f,
    val balance: Float = 0.0f,
    var msi: String? = null,
    var providers: List<TransactionProvider>?
)
