/*
 * Groups nullable provider settings, each defaulting to null, so a caller can build one by naming
 * only the fields it needs.
 */
package com.sollezo.tickets.models

data class ProviderConfiguration(
    val merchantID: String? = null,
    val publicKey: String? = null,
    val isProduction: Boolean? = null,
    val mode: String? = null,
    val paymentMethod: String? = null,
    val clientID: String? = null,
    val secret: String? = null,
    val apiKey: String? = null,
    val locale: String? = null
)
