/*
 * Requests a Google Wallet token for one ticket seat from the ticket data source. The session
 * repository supplies the key1 and bmsignature header values, the public key is both sent in the
 * body and turned into an authorization header by HeadersUtil, and null header values are replaced
 * with fixed fallback strings before the call.
 */
package com.sollezo.core.repositories

import com.sollezo.core.datasources.SollezoCoreTicketDataSource
import com.sollezo.core.datasources.GoogleWalletToken
import com.sollezo.core.datasources.RequestGoogleWalletTokenBody
import com.sollezo.core.utils.HeadersUtil

class GoogleWalletRepositoryImp(
    private val sollezoTicketDataSource: SollezoCoreTicketDataSource,
    private val repository: SessionRepository
): GoogleWalletRepository {

    override suspend fun getGoogleWalletToken(
        publicKey: String,
        eventID: Int,
        seatID: Int,
        purchaseID:Int
    ): GoogleWalletToken {
        // setHeaders suspends, so the request is built only after the header pair has been
        // obtained.
        val (key1, bmsignature) = repository.setHeaders()

        val requestGoogleWalletTokenBody = RequestGoogleWalletTokenBody(
            publicKeyString = publicKey,
            eventID = eventID,
            seatID = seatID,
            purchaseID = purchaseID
        )

        return sollezoTicketDataSource.getGoogleWalletToken(
            authorization = HeadersUtil.getAuthorizationHeader(publicKey),
            key1 = key1 ?: "defaultKey1",
            bmsignature = bmsignature ?: "defaultBmsignature",
            requestGoogleWalletTokenBody = requestGoogleWalletTokenBody
        )
    }
}
