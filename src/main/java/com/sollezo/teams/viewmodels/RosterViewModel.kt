/*
 * Holds the display mode and player list for the single team whose teamId is given at
 * construction. The mode changes only through setMode, and players stays unset until the fetch in
 * getTeamRoster returns.
 */
package com.sollezo.teams.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sollezo.teams.datasources.SollezoTeamDataSource
import com.sollezo.teams.models.RosterMode
import com.sollezo.teams.models.TeamPlayer
import kotlinx.coroutines.launch

class RosterViewModel(private val teamId: String, private val dataSource: SollezoTeamDataSource) : ViewModel() {

    private val _mode: MutableLiveData<RosterMode> = MutableLiveData()
    private val _players: MutableLiveData<List<TeamPlayer>> = MutableLiveData()

    val mode: LiveData<RosterMode> get() = _mode
    val players: LiveData<List<TeamPlayer>> get() = _players

    /**
     * Setting the mode in init gives observers of mode a value at once, starting with
     * RosterMode.List.
     */
    init {
        _mode.value = RosterMode.List
    }

    fun setMode(mode: RosterMode) {
        _mode.value = mode
    }

    fun getTeamRoster() {
        viewModelScope.launch {
            _players.value = dataSource.getTeamPlayers(teamId)
        }
    }
}
