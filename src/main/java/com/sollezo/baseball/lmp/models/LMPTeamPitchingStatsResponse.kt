/*
 * Holds a list of pitching stats under a response field.
 */
package com.sollezo.baseball.lmp.models

data class LMPTeamPitchingStatsResponse(
    val response: List<LMPPitchingStat>
)
