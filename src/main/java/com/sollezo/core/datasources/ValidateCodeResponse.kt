package com.sollezo.core.datasources

/**
 * Answer to a code check: the user's public key, whether the user was just created, or an error.
 */
data class ValidateCodeResponse(
    val isNew: Boolean? = null,
    val publicKey: String? = null,
    val error: String? = null
)
