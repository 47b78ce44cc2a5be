/*
 * Request body for a Stripe intent, with defaults for useBalance and version.
 */
package com.sollezo.tickets.datasources

data class StripeIntentRequest(
    val code: String,
    val providerID: Int,
    val publicKey: String,
    val useBalance: Boolean = false,
    val version: String = "282"
)
