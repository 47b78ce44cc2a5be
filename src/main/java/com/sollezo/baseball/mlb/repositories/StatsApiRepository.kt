/*
 * Declares suspend calls for a game's live feed, schedules and league standings, each returning
 * parsed model objects. Every optional schedule filter defaults to null, so callers name only the
 * filters they need.
 */
package com.sollezo.baseball.mlb.repositories

import com.sollezo.baseball.mlb.models.MLBGame
import com.sollezo.baseball.mlb.models.MLBLiveFeed
import com.sollezo.baseball.mlb.models.MLBStandingsResponse
import java.util.Date

interface StatsApiRepository {

    suspend fun getGameLiveFeed(gamePk: String) : MLBLiveFeed

    suspend fun getTeamMatchesByDateRange(
        startDate: Date,
        endDate: Date
    ) : List<MLBGame>

    suspend fun getSchedule(
        teamId: String? = null,
        sportId: String? = null,
        leagueIds: List<String>? = null,
        gamePks: List<String>? = null,
        date: Date? = null,
        startDate: Date? = null,
        endDate: Date? = null
    ): List<MLBGame>

    /**
     * With no types given, first-half, second-half and regular-season standings are all requested
     * together.
     */
    suspend fun getStandings(
        leagueId: String,
        season: String,
        standingsTypes: List<String> = listOf("firstHalf", "secondHalf", "regularSeason")
    ): MLBStandingsResponse
}
