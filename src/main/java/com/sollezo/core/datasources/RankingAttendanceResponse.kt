package com.sollezo.core.datasources

/**
 * Attendance ranking of a sale, with its log entries.
 */
data class RankingAttendanceResponse(
    val id: Long? = null,
    val saleID: Long? = null,
    val eventID: Long? = null,
    val attendance: Long? = null,
    val ranking: Long? = null,
    val logs: List<RankingLog> = emptyList()
)
