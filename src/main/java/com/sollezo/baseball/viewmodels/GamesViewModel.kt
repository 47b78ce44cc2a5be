/*
 * Keeps the shown date as a Calendar in LiveData and caches game lists keyed by page position. It
 * fetches games from StatsApiRepository in viewModelScope and hands results to callbacks rather
 * than to the cache, so callers store them with setGamesForPagePosition. nextDay and previousDay
 * shift the cached lists one slot and move the calendar by one day, which keeps each list next to
 * its date.
 */
package com.sollezo.baseball.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.sollezo.baseball.mlb.models.MLBGame
import com.sollezo.baseball.mlb.repositories.StatsApiRepository
import com.sollezo.baseball.ui.results.PagePosition
import com.sollezo.core.models.ResponseHandler

import java.util.Calendar
import java.util.Date

import kotlinx.coroutines.launch

class GamesViewModel(private val statsApiRepository: StatsApiRepository) : ViewModel() {

    private val _calendar = MutableLiveData<Calendar>()
    val calendar: LiveData<Calendar>
        get() = _calendar

    fun setCalendar(calendar: Calendar) {
        _calendar.value = calendar
    }

    /**
     * A plain map rather than LiveData, so changes here notify no observer; each position holds at
     * most one list.
     */
    private val games: MutableMap<PagePosition, List<MLBGame>> = mutableMapOf()

    fun clearGames() {
        games.clear()
    }

    /**
     * A failed request reaches onResponse as the handler's error.
     */
    fun getGames(gamePks: List<String>, onResponse: (ResponseHandler<List<MLBGame>>) -> Unit) {
        // The request and the callback both run in viewModelScope, so the work is cancelled when
        // the ViewModel is cleared.
        viewModelScope.launch {
            try {
                val response = statsApiRepository.getSchedule(gamePks = gamePks)
                onResponse(ResponseHandler(response))
            } catch (e: Exception) {
                e.printStackTrace()
                onResponse(ResponseHandler(error = e.message))
            }
        }
    }

    fun clearGamesAtPagePosition(position: PagePosition) {
        games.remove(position)
    }

    fun getGamesForPagePosition(position: PagePosition): List<MLBGame>? {
        return games[position]
    }

    fun setGamesForPagePosition(position: PagePosition, games: List<MLBGame>) {
        this.games[position] = games
    }

    fun nextDay() {
        // CURRENT becomes PREVIOUS, and NEXT moves into CURRENT; without a cached NEXT, CURRENT
        // is cleared.
        games[PagePosition.CURRENT]?.let { currentGames ->
            games[PagePosition.PREVIOUS] = currentGames
        }
        games.remove(PagePosition.NEXT)?.let { nextGames ->
            games[PagePosition.CURRENT] = nextGames
        } ?: games.remove(PagePosition.CURRENT)

        // The same Calendar object is shifted in place and then set again, and setting it again is
        // what notifies observers. Calendar.add rolls over month ends, so Jan 31 plus one day
        // gives Feb 1.
        val calendar = _calendar.value
        calendar?.add(Calendar.DATE, 1)
        _calendar.value = calendar
    }

    /**
     * Mirrors nextDay: CURRENT moves to NEXT and PREVIOUS moves into CURRENT. If nothing was
     * cached for PREVIOUS, CURRENT is dropped.
     */
    fun previousDay() {
        games[PagePosition.CURRENT]?.let { currentGames ->
            games[PagePosition.NEXT] = currentGames
        }
        games.remove(PagePosition.PREVIOUS)?.let { previousGames ->
            games[PagePosition.CURRENT] = previousGames
        } ?: games.remove(PagePosition.CURRENT)

        val calendar = _calendar.value
        calendar?.add(Calendar.DATE, -1)
        _calendar.value = calendar
    }

    init {
        // Property initializers run before this block, so _calendar already exists when it is set
        // to the current date and time.
        setCalendar(Calendar.getInstance())
    }

    /**
     * Unlike getGames, a failure only prints the stack trace and onComplete is not called. A null
     * date is passed through to the repository unchanged.
     */
    fun getSchedule(sportId: String, leagueIds: Array<String>, date: Date? = null, onComplete: (response: List<MLBGame>) -> Unit) {
        viewModelScope.launch {
            try {
                val response = statsApiRepository.getSchedule(sportId = sportId, leagueIds = leagueIds.toList(), date = date)
                onComplete(response)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
