/*
 * Groups four lists: three of LMPStanding rows and one of LMPTeamPoints.
 */
package com.prilero.charros.models

data class LMPStandingsResponse(
    val general: List<LMPStanding>,
    val first: List<LMPStanding>,
    val second: List<LMPStanding>,
    val points: List<LMPTeamPoints>
)
