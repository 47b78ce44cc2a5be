package com.sollezo.core.repositories

import com.sollezo.core.datasources.GoogleWalletToken

/**
 * Issues the Google Wallet pass of one seat of a purchase.
 */
interface GoogleWalletRepository {
    suspend fun getGoogleWalletToken(publicKey: String, eventID: Int, seatID: Int, purchaseID: Int): GoogleWalletToken
}
