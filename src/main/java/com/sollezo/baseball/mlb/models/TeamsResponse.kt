/*
 * Holds the list of teams in a single wrapper object.
 */
package com.sollezo.baseball.mlb.models

data class TeamsResponse(
    val teams: List<MLBTeam>
)
