/*
 * Holds the season list returned by the seasons-by-league endpoint.
 */
package com.sollezo.baseball.mlb.models

data class LeagueSeasonsResponse(
    val seasons: List<MLBLeagueSeasonInfo>
)
