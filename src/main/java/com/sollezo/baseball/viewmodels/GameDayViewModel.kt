/*
 * Holds the chosen side of a game and the latest live feed as LiveData, exposed read-only. Both
 * setters assign value directly, so they must be called on the main thread. The side starts at
 * HOME.
 */
package com.sollezo.baseball.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.sollezo.baseball.mlb.models.MLBLiveFeed

class GameDayViewModel : ViewModel() {
    private val _teamState: MutableLiveData<GameTeamState> = MutableLiveData()
    val teamState: LiveData<GameTeamState>
        get() = _teamState
    fun setTeamState(state: GameTeamState) {
        _teamState.value = state
    }

    private val _liveFeed: MutableLiveData<MLBLiveFeed> = MutableLiveData()
    val liveFeed: LiveData<MLBLiveFeed>
        get() = _liveFeed
    fun setLiveFeed(liveFeed: MLBLiveFeed) {
        _liveFeed.value = liveFeed
    }

    init {
        _teamState.value = GameTeamState.HOME
    }
}
