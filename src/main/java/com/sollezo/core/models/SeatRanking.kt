package com.sollezo.core.models

import com.sollezo.core.datasources.RankingStarsResponse
import java.io.Serializable

/**
 * A season-pass seat's standing: its stars ranking and its attendance.
 */
data class SeatRanking(
    var stars: RankingStarsResponse? = null,
    var access: RankingAccess? = null
) : Serializable
