package com.sollezo.core.datasources

/**
 * Answer to a Queue-it session removal.
 */
data class RemoveQueueItSessionResponse(
    val message: String? = null
)
