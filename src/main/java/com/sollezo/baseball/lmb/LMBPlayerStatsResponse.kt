/*
 * Wraps the list of player stats returned by the player endpoint.
 */
package com.sollezo.baseball.lmb

data class LMBPlayerStatsResponse(
    val player_stats: List<LMBPlayerStat>,
)
