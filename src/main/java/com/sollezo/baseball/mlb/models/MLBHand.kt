package com.sollezo.baseball.mlb.models

import java.io.Serializable

/**
 * The hand a player bats or throws with as the stats API gives it, e.g. code "R", "L" or "S".
 */
data class MLBHand(
    val code: String
) : Serializable
