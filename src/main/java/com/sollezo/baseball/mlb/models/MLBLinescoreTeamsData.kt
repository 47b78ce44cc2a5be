/*
 * Pairs home and away MLBLinescoreTeamData run, hit and error totals.
 */
package com.sollezo.baseball.mlb.models

import java.io.Serializable

data class MLBLinescoreTeamsData(
    val home: MLBLinescoreTeamData,
    val away: MLBLinescoreTeamData
): Serializable
