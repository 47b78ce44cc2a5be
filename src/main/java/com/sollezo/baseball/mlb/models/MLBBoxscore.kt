/*
 * Boxscore payload pairing team data with label/value info rows, Java-Serializable.
 */
package com.sollezo.baseball.mlb.models

import java.io.Serializable

data class MLBBoxscore(
    val teams: MLBBoxscoreTeams,
    val info: List<MLBBoxscoreInfoField>
) : Serializable
