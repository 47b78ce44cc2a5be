package com.sollezo.baseball.repositories

import androidx.lifecycle.LiveData
import com.sollezo.baseball.mlb.models.MLBLeagueSeasonInfo

interface LeagueRepository {
    val leagues: LiveData<List<LeagueItem>>
    val league: LiveData<LeagueItem>
    val leagueSeasons: LiveData<List<MLBLeagueSeasonInfo>>

    /**
     * Selects the league (main thread) and loads its seasons.
     */
    suspend fun setLeague(leagueItem: LeagueItem)

    suspend fun getLeagueSeasons(leagueItem: LeagueItem)
}
