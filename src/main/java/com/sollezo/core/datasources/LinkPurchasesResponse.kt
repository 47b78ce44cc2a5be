package com.sollezo.core.datasources

/**
 * Response carrying an optional message.
 */
data class LinkPurchasesResponse(
    val message: String? = null
)
