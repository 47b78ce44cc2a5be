/*
 * Holds one team's standings row as read-only strings, with the value equality and copy that data
 * classes provide.
 */
package com.prilero.charros.models

data class LMPTeamPoints(
    val id: String,
    val team_name: String,
    val percent: String,
    val run_average: String,
    val first: String,
    val second: String,
    val total: String,
    val description: String
)
