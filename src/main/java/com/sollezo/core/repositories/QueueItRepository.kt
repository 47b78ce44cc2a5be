package com.sollezo.core.repositories

import com.sollezo.core.datasources.RemoveQueueItSessionResponse

/**
 * Ends the user's Queue-it session once the purchase it guarded is done.
 */
interface QueueItRepository {
    suspend fun cancelSession(publicKey: String, queueItID: String): RemoveQueueItSessionResponse
}
