/*
 * Pairs the home and away MLBTeamInning values for one numbered inning.
 */
package com.sollezo.baseball.mlb.models

import java.io.Serializable

data class MLBLinescoreInning(
    val num: Int,
    val ordinalNum: String,
    val home: MLBTeamInning,
    val away: MLBTeamInning
): Serializable
