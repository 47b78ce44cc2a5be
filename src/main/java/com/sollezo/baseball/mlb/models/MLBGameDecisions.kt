package com.sollezo.baseball.mlb.models

import java.io.Serializable

/**
 * Game decisions (winner, loser, save) structure for MLB API responses; a game without a save
 * has none.
 */
data class MLBGameDecisions (
    val winner: MLBPlayer,
    val loser: MLBPlayer,
    val save: MLBPlayer?
) : Serializable
