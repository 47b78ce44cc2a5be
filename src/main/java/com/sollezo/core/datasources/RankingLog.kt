package com.sollezo.core.datasources

import java.io.Serializable

/**
 * A single entry in a ranking log.
 */
data class RankingLog(
    val saleID: Long? = null,
    val created_at: String? = null,
    val stars: Long? = null,
    val action: String? = null,
    val eventID: Long? = null,
    val eventName: String? = null,
    val eventDate: String? = null,
    val scannedAt: Long? = null
) : Serializable
