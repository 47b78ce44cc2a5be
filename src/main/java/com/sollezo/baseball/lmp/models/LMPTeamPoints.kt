/*
 * Holds point values as strings plus an Int priority; only first, second, total and priority can
 * be reassigned.
 */
package com.sollezo.baseball.lmp.models

data class LMPTeamPoints(
    val id: String,
    val name: String,
    val team_name: String,
    val percent: String,
    val run_average: String,
    var first: String,
    var second: String,
    var total: String,
    var priority: Int,
    val description: String
)
