/*
 * Asks the ticket data source to remove a Queue-it session identified by queueItID. It follows the
 * same steps as the Google Wallet repository: fetch the key1 and bmsignature pair from the session
 * repository, substitute fixed strings for null values, and send an authorization header built
 * from the public key alongside a request body holding both ids.
 */
package com.sollezo.core.repositories

import com.sollezo.core.datasources.SollezoCoreTicketDataSource
import com.sollezo.core.datasources.RemoveQueueItSessionRequest
import com.sollezo.core.datasources.RemoveQueueItSessionResponse
import com.sollezo.core.utils.HeadersUtil

class QueueItRepositoryImp (
    private val sollezoTicketDataSource: SollezoCoreTicketDataSource,
    private val repository: SessionRepository
): QueueItRepository {


    override suspend fun cancelSession(
        publicKey: String,
        queueItID: String
    ): RemoveQueueItSessionResponse {
        val (key1, bmsignature) = repository.setHeaders()

        val removeQueueItSessionRequest = RemoveQueueItSessionRequest(
            queueItID = queueItID,
            publicKey = publicKey
        )

        return sollezoTicketDataSource.removeQueueItSession(
            authorization = HeadersUtil.getAuthorizationHeader(publicKey),
            key1 = key1 ?: "defaultKey1",
            bmsignature = bmsignature ?: "defaultBmsignature",
            removeQueueItSessionRequest = removeQueueItSessionRequest
        )
    }
}
