/*
 * Retrofit API for team data: each suspend call sends a GET with the team ID as the teamID query
 * parameter and returns the decoded list, and the calls share no state and need no order.
 */
package com.sollezo.teams.datasources

import com.sollezo.teams.db.entity.CalendarMatch
import com.sollezo.teams.models.TeamBanner
import com.sollezo.teams.models.TeamPlayer
import com.sollezo.teams.models.TeamSticker
import retrofit2.http.GET
import retrofit2.http.Query

interface SollezoTeamDataSource {

    @GET("team/players")
    suspend fun getTeamPlayers(
        @Query("teamID") teamId: String
    ): List<TeamPlayer>

    @GET("team/banners")
    suspend fun getTeamBanners(
        @Query("teamID") teamId: String
    ): List<TeamBanner>

    @GET("team/matches")
    suspend fun getTeamCalendar(
        @Query("teamID") teamId: String
    ): List<CalendarMatch>

    /**
     * Stickers sit under the selfie path but still filter by teamID.
     */
    @GET("selfie/stickers")
    suspend fun getStickers(
        @Query("teamID") teamId: String
    ): List<TeamSticker>
}
