/*
 * Has the same two required fields as StripeIntentResponse: an intent id and its client_secret.
 */
package com.sollezo.tickets.datasources

data class StripePaymentIntent(
    val id: String,
    val client_secret: String
)
