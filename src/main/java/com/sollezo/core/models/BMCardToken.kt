package com.sollezo.core.models

/**
 * A card tokenized by a processor, to be saved for the user.
 */
data class BMCardToken(
    val providerIdentifier: String? = null,
    val token: String? = null
)
