package com.sollezo.core.datasources

import java.io.Serializable

/**
 * Star ranking of a sale, with its log entries.
 */
data class RankingStarsResponse(
    val id: Long? = null,
    val saleID: Long? = null,
    val eventID: Long? = null,
    val stars: Long? = null,
    val position: Long? = null,
    val logs: List<RankingLog> = emptyList()
) : Serializable
