package com.sollezo.baseball.mlb.models

import java.io.Serializable

/**
 * Game player structure for MLB API responses
 */
data class MLBGamePlayer(
    val person: MLBPersonShort,
    val jerseyNumber: String,
    val battingOrder: Int,
    val stats: MLBStats,
    val seasonStats: MLBStats
) : Serializable
