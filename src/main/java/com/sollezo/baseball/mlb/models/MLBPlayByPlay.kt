/*
 * Groups a game's plays into the full list, the current play, scoring-play numbers and per-inning
 * groupings.
 */
package com.sollezo.baseball.mlb.models

import java.io.Serializable

data class MLBPlayByPlay(
    val allPlays: List<MLBPlay>,
    val currentPlay: MLBPlay,
    val scoringPlays: List<Int>,
    val playsByInning: List<MLBPlaysByInning>,
): Serializable
