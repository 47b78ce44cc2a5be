/*
 * Pairs the away and home box score teams, both required and non-null.
 */
package com.sollezo.baseball.mlb.models

import java.io.Serializable

data class MLBBoxscoreTeams (
    val away: MLBBoxscoreTeam,
    val home: MLBBoxscoreTeam
) : Serializable
