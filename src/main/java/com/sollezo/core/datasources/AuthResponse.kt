package com.sollezo.core.datasources

/**
 * Answer to a phone login: the auth token that the code check sends back.
 */
data class AuthResponse(
    val auth: String? = null
)
