/*
 * Holds one team's box score: id lists, info and note entries, a string-keyed player map and team
 * stats.
 */
package com.sollezo.baseball.mlb.models

import java.io.Serializable

data class MLBBoxscoreTeam (
    val team: MLBTeam,
    val batters: List<Long>,
    val pitchers: List<Long>,
    val bench: List<Long>,
    val bullpen: List<Long>,
    val battingOrder: List<Long>,
    val info: List<MLBBoxscoreInfo>,
    val note: List<MLBBoxscoreInfoField>,
    val players: Map<String, MLBGamePlayer>,
    val teamStats: MLBStats
) : Serializable
