/*
 * Holds the league list returned by the single-league endpoint.
 */
package com.sollezo.baseball.mlb.models

data class LeaguesResponse(
    val leagues: List<MLBLeague>
)
