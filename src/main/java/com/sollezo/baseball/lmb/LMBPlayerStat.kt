/*
 * Holds one player's name, team details and a list of labeled stats.
 */
package com.sollezo.baseball.lmb

data class LMBPlayerStat(
    val name: String,
    val team_name: String,
    val team_logo_url: String,
    val stats: List<LMBStat>,
)
