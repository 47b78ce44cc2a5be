/*
 * Pairs a provider with its details text; note is optional and defaults to null.
 */
package com.sollezo.tickets.models

data class BMTransactionProviderInformation(
    val provider: String,
    val details: String,
    val note: String? = null
)
