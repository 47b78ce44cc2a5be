/*
 * Groups standings rows into general, first and second lists alongside points entries.
 */
package com.sollezo.baseball.lmp.models

data class LMPStandingsResponse(
    val general: List<LMPStanding>,
    val first: List<LMPStanding>,
    val second: List<LMPStanding>,
    val points: List<LMPTeamPoints>,
)
