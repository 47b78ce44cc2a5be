/*
 * Hands the repository's matches LiveData straight to the view and starts calendar fetches in
 * viewModelScope, so a pending fetch is cancelled when this ViewModel is cleared.
 */
package com.sollezo.teams.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sollezo.teams.db.entity.CalendarMatch
import com.sollezo.teams.repositories.CalendarRepository
import kotlinx.coroutines.launch

class MatchesViewModel(private val calendarRepository: CalendarRepository) :
    ViewModel() {

    val matches: LiveData<List<CalendarMatch>> = calendarRepository.matches

    // Fetches the team calendar; results reach observers through the repository's LiveData
    fun getMatches() {
        viewModelScope.launch {
            calendarRepository.getTeamCalendar()
        }
    }
}
