/*
 * Declares Retrofit GET endpoints that return schedule, standings, team, season, league and
 * per-game models. Paths are relative, so the base URL comes from whichever Retrofit instance
 * builds the implementation. Optional query parameters default to null, and Retrofit drops null
 * query values, so callers send only the filters they set.
 */
package com.sollezo.baseball.mlb.datasources

import com.sollezo.baseball.mlb.models.LeagueSeasonsResponse
import com.sollezo.baseball.mlb.models.LeaguesResponse
import com.sollezo.baseball.mlb.models.MLBBoxscore
import com.sollezo.baseball.mlb.models.MLBLinescore
import com.sollezo.baseball.mlb.models.MLBLiveFeed
import com.sollezo.baseball.mlb.models.MLBPlayByPlay
import com.sollezo.baseball.mlb.models.MLBScheduleResponse
import com.sollezo.baseball.mlb.models.MLBStandingsResponse
import com.sollezo.baseball.mlb.models.TeamsResponse
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Every method suspends and returns the parsed body, so it must be called from a coroutine, and a
 * non-2xx status surfaces as a thrown HttpException.
 */
interface StatsApiDataSource {

    // Schedule api
    @GET("v1/schedule?hydrate=linescore(matchup,runners),stats,team,probablePitcher,decisions,person")
    suspend fun getSchedule(
        @Query("leagueId") leagueId: String? = null,
        @Query("teamId") teamId: String? = null,
        @Query("sportId") sportId: String? = null,
        @Query("gamePks") gamePks: String? = null,
        @Query("date") date: String? = null,
        @Query("startDate") startDate: String? = null,
        @Query("endDate") endDate: String? = null
    ): MLBScheduleResponse

    // Standings api
    @GET("v1/standings?hydrate=division,team")
    suspend fun getStandings(
        @Query("leagueId") leagueId: String,
        @Query("season") season: String,
        @Query("standingsTypes") standingsType: String
    ): MLBStandingsResponse

    // Get a team information
    @GET("v1/teams/{teamId}")
    suspend fun getTeam(@Path("teamId") teamId: String) : TeamsResponse

    // Get seasons by league
    @GET("v1/seasons/all")
    suspend fun getSeasonsByLeague(@Query("leagueId") leagueId: String
    ): LeagueSeasonsResponse

    // Get a League
    @GET("v1/league/{leagueId}")
    suspend fun getLeagueData(
        @Path("leagueId") leagueId: String,
        @Query("season") season: String? = null,
        @Query("seasons") seasons: String? = null,
    ) : LeaguesResponse

    // Gets linescore for an specific game
    @GET("v1/game/{gamePk}/linescore")
    suspend fun getGameLinescore(
        @Path("gamePk") gamePk: Int,
    ) : MLBLinescore

    /**
     * Uses the v1.1 path and always requests Spanish; unlike the linescore call, the game key is
     * passed as a String.
     */
    @GET("v1.1/game/{gamePk}/feed/live?language=es")
    suspend fun getGameLiveFeed(
        @Path("gamePk") gamePk: String,
    ) : MLBLiveFeed

    /**
     * Also fixes the language query to Spanish, whatever the caller wants.
     */
    @GET("v1/game/{gamePk}/boxscore?language=es")
    suspend fun getGameBoxscore(
        @Path("gamePk") gamePk: String,
    ) : MLBBoxscore

    /**
     * Parses the body directly as a list, with no wrapper object around the plays.
     */
    @GET("v1/game/{gamePk}/playByPlay")
    suspend fun getGamePlayByPlay(@Path("gamePk") gamePk: String) : List<MLBPlayByPlay>

    /**
     * Hits the same schedule endpoint and hydrate list as getSchedule, but requires a team and
     * date range; sportId falls back to "17" when omitted.
     */
    @GET("v1/schedule?hydrate=linescore(matchup,runners),stats,team,probablePitcher,decisions,person")
    suspend fun getTeamMatchesByDateRange(
        @Query("startDate") startDate: String,
        @Query("endDate") endDate: String,
        @Query("teamId") teamId: String,
        @Query("sportId") sportId: String = "17"
    ) : MLBScheduleResponse

}
