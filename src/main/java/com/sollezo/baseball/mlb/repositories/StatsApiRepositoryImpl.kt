/*
 * Fetches live feeds, schedules and standings through the data source, running each call on the IO
 * dispatcher. Dates become month/day/year strings and lists become comma-joined strings before
 * each call. Schedule results are flattened from per-date groups into one game list. The team ID
 * given at construction is used only by the date-range query.
 */
package com.sollezo.baseball.mlb.repositories

import com.sollezo.baseball.mlb.datasources.StatsApiDataSource
import com.sollezo.baseball.mlb.models.MLBGame
import com.sollezo.baseball.mlb.models.MLBLiveFeed
import com.sollezo.baseball.mlb.models.MLBStandingsResponse
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class StatsApiRepositoryImpl(
    private val mlbTeamID: String,
    private val statsApiDataSource: StatsApiDataSource
) : StatsApiRepository {

    private fun Date.toStatsApiDate(): String {
        // A new formatter on each call gives a two-digit month and day and a four-digit year,
        // joined by slashes.
        return SimpleDateFormat("MM/dd/yyyy").format(this)
    }

    override suspend fun getGameLiveFeed(gamePk: String): MLBLiveFeed = withContext(Dispatchers.IO) {
        statsApiDataSource.getGameLiveFeed(gamePk = gamePk)
    }

    override suspend fun getTeamMatchesByDateRange(
        startDate: Date,
        endDate: Date
    ): List<MLBGame> = withContext(Dispatchers.IO) {
        // The team is always the one fixed at construction, not one chosen by the caller.
        val schedule = statsApiDataSource.getTeamMatchesByDateRange(
            startDate = startDate.toStatsApiDate(),
            endDate = endDate.toStatsApiDate(),
            teamId = mlbTeamID
        )
        // Games keep the order of their date groups, and a schedule with no dates yields an empty
        // list.
        schedule.dates.flatMap { it.games }
    }

    override suspend fun getSchedule(
        teamId: String?,
        sportId: String?,
        leagueIds: List<String>?,
        gamePks: List<String>?,
        date: Date?,
        startDate: Date?,
        endDate: Date?
    ): List<MLBGame> = withContext(Dispatchers.IO) {
        // Null filters pass through as null, while each list becomes one string, so league IDs a
        // and b are sent as "a,b".
        val schedule =statsApiDataSource.getSchedule(
            leagueId = leagueIds?.joinToString(separator = ","),
            teamId = teamId,
            sportId = sportId,
            gamePks = gamePks?.joinToString(separator = ","),
            date = date?.toStatsApiDate(),
            startDate = startDate?.toStatsApiDate(),
            endDate = endDate?.toStatsApiDate(),
        )
        schedule.dates.flatMap { it.games }
    }

    override suspend fun getStandings(
        leagueId: String,
        season: String,
        standingsTypes: List<String>
    ): MLBStandingsResponse = withContext(Dispatchers.IO) {
        statsApiDataSource.getStandings(
            leagueId = leagueId,
            season = "2025", // fixed season; the season argument is not used
            standingsType = standingsTypes.joinToString(separator = ","),
        )
    }
}
