/*
 * Bundles plays, linescore, boxscore and decisions into one serializable value; all four are
 * required at construction.
 */
package com.sollezo.baseball.mlb.models

import java.io.Serializable

data class MLBFeedLiveData(
    val plays: MLBPlayByPlay,
    val linescore: MLBLinescore,
    val boxscore: MLBBoxscore,
    val decisions: MLBGameDecisions,
) : Serializable
