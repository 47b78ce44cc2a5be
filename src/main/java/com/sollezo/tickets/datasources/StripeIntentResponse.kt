/*
 * Holds a Stripe intent's id and client_secret as two required strings.
 */
package com.sollezo.tickets.datasources

data class StripeIntentResponse(
    val id: String,
    val client_secret: String
)
