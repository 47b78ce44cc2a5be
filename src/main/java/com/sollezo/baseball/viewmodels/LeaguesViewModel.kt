/*
 * Passes LeagueRepository's LiveData straight through and forwards league changes to it inside
 * viewModelScope. On creation it sets the repository's current league again. That step needs
 * league.value to be non-null already; otherwise the launched coroutine fails with a
 * NullPointerException.
 */
package com.sollezo.baseball.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.sollezo.baseball.mlb.models.MLBLeagueSeasonInfo
import com.sollezo.baseball.repositories.LeagueItem
import com.sollezo.baseball.repositories.LeagueRepository

import kotlinx.coroutines.launch

class LeaguesViewModel(private val leagueRepository: LeagueRepository) : ViewModel() {

    val leagues: LiveData<List<LeagueItem>> = leagueRepository.leagues
    val league: LiveData<LeagueItem> = leagueRepository.league
    val leagueSeasons: LiveData<List<MLBLeagueSeasonInfo>> = leagueRepository.leagueSeasons

    init {
        viewModelScope.launch {
            leagueRepository.setLeague(leagueRepository.league.value!!)
        }
    }

    fun setLeague(league: LeagueItem) {
        viewModelScope.launch {
            leagueRepository.setLeague(league)
        }
    }
}
