/*
 * Pairs a stat label with either team or player detail rows, as two sealed cases.
 */
package com.sollezo.baseball.ui.stats

import java.io.Serializable

sealed class StatItem: Serializable {
    data class Team(val stat: String, val teamStats: List<StatDetail.TeamStat>): StatItem()
    data class Player(val stat: String, val playerStats: List<StatDetail.PlayerStat>): StatItem()
}
