/*
 * Carries a card token string; names and security code are optional, defaulting to null.
 */
package com.sollezo.tickets.models

data class CardToken (
    val cardToken: String,
    val firstName: String? = null,
    val lastName: String? = null,
    val securityCode: String? = null
)
