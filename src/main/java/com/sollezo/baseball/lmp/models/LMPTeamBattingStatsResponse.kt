/*
 * Holds a list of batting stats under a response field.
 */
package com.sollezo.baseball.lmp.models

data class LMPTeamBattingStatsResponse(
    val response: List<LMPBattingStat>
)
