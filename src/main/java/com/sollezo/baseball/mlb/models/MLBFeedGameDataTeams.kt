/*
 * Pairs the away and home MLBTeam of one game in a serializable value.
 */
package com.sollezo.baseball.mlb.models

import java.io.Serializable

data class MLBFeedGameDataTeams(
    val away: MLBTeam,
    val home: MLBTeam,
) : Serializable
