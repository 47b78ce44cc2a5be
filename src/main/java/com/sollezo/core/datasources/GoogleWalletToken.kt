package com.sollezo.core.datasources

/**
 * The signed pass (JWT) that Google Wallet saves.
 */
data class GoogleWalletToken(
    val passToken: String
)
