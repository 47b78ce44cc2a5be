/*
 * Pairs a boolean status and an operation ID with a StripePaymentIntent.
 */
package com.sollezo.tickets.datasources

data class Stripe3dsResponse(
    val status: Boolean,
    val operationID: Long,
    val paymentIntent: StripePaymentIntent
)
