/*
 * Declares a Retrofit service in which each suspend function issues one GET, relative to a base
 * URL set where the interface is built, and returns the parsed response model. The team endpoints
 * put the team into the path. Their mode is fixed in the URL's own query string, and the limit is
 * added after it. The batting and pitching leader calls share the leaders endpoint and differ only
 * in their default mode and their result type. The column parameter has no default, so callers
 * must always pass it. The interface holds no state, so the calls can run in any order from any
 * coroutine.
 */
package com.sollezo.baseball.lmp.datasources

import com.sollezo.baseball.lmp.models.LMPBattingStatsResponse
import com.sollezo.baseball.lmp.models.LMPPitchingStatsResponse
import com.sollezo.baseball.lmp.models.LMPStandingsResponseWrapper
import com.sollezo.baseball.lmp.models.LMPTeamBattingStatsResponse
import com.sollezo.baseball.lmp.models.LMPTeamPitchingStatsResponse
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface LMPDataSourceV3 {
    /**
     * Obtiene la tabla de posiciones
     */
    @GET("standing")
    suspend fun getLMPStandings(): LMPStandingsResponseWrapper
    
    /**
     * Obtiene las estadísticas de bateo de un equipo específico
     */
    @GET("teams/{team}/statistics?mode=batting")
    suspend fun getTeamBattingStats(
        @Path("team") team: String,
        @Query("limit") limit: Int = 200
    ): LMPTeamBattingStatsResponse
    
    /**
     * Obtiene las estadísticas de pitcheo de un equipo específico
     */
    @GET("teams/{team}/statistics?mode=pitching")
    suspend fun getTeamPitchingStats(
        @Path("team") team: String,
        @Query("limit") limit: Int = 200
    ): LMPTeamPitchingStatsResponse
    
    /**
     * Obtiene estadísticas individuales de bateo
     */
    @GET("leaders")
    suspend fun getIndividualBattingStats(
        @Query("year") year: String = "2025",
        @Query("type") type: String = "regular",
        @Query("mode") mode: String = "batting",
        @Query("column") column: String,
        @Query("order") order: String = "desc",
        @Query("limit") limit: Int = 10
    ): LMPBattingStatsResponse
    
    /**
     * Obtiene estadísticas individuales de pitcheo
     */
    @GET("leaders")
    suspend fun getIndividualPitchingStats(
        @Query("year") year: String = "2025",
        @Query("type") type: String = "regular",
        @Query("mode") mode: String = "pitching",
        @Query("column") column: String,
        @Query("order") order: String = "desc",
        @Query("limit") limit: Int = 10
    ): LMPPitchingStatsResponse
}
