package com.sollezo.core.datasources

/**
 * Answer to a logout or an account deletion.
 */
data class DeleteAccountResponse(
    val message: String? = null
)
