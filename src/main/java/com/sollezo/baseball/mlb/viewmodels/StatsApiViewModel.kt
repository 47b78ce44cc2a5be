/*
 * Connects UI callers to StatsApiRepository by launching one coroutine in viewModelScope per
 * request, awaiting the repository call and passing the outcome to a caller-supplied callback.
 * Because viewModelScope runs on the main dispatcher, callbacks are invoked there, and the work
 * stops when the ViewModel is cleared. Three methods wrap a result or the error text in a
 * ResponseHandler, and the date-range method reports failure as null.
 */
package com.sollezo.baseball.mlb.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sollezo.baseball.mlb.models.MLBGame
import com.sollezo.baseball.mlb.models.MLBLiveFeed
import com.sollezo.baseball.mlb.models.MLBStandingsResponse
import com.sollezo.baseball.mlb.repositories.StatsApiRepository
import com.sollezo.core.models.ResponseHandler
import java.util.Date
import kotlinx.coroutines.launch

class StatsApiViewModel(private val statsApiRepository: StatsApiRepository) : ViewModel() {
    /**
     * When onResponse is null, the repository call still runs and its result is discarded.
     */
    fun getSchedule(sportId: String? = null, teamId: String? = null,
                    leagueIds: List<String>? = null,
                    gamePks: List<String>? = null,
                    date: Date? = null, startDate: Date? = null, endDate: Date? = null,
                    onResponse: ((ResponseHandler<List<MLBGame?>?>?) -> Unit)?) {
        viewModelScope.launch {
            try {
                val schedule = statsApiRepository.getSchedule(teamId, sportId, leagueIds, gamePks, date, startDate, endDate)
                onResponse?.invoke(ResponseHandler(schedule))
            } catch (e: Exception) {
                e.printStackTrace()
                // localizedMessage can be null for exceptions without a message, so the handler
                // may carry no error text.
                onResponse?.invoke(ResponseHandler(error = e.localizedMessage))
            }
        }
    }

    fun getStandings(leagueId: String, season: String,
                     onResponse: (ResponseHandler<MLBStandingsResponse?>) -> Unit) {
        viewModelScope.launch {
            try {
                val standings = statsApiRepository.getStandings(leagueId, season)
                // A null standings value from the repository is still reported as a successful
                // ResponseHandler.
                onResponse(ResponseHandler(standings))
            } catch (e: Exception) {
                e.printStackTrace()
                onResponse(ResponseHandler(error = e.localizedMessage))
            }
        }
    }

    fun getGameLiveFeed(gamePk: String,
                        onResponse: (ResponseHandler<MLBLiveFeed?>) -> Unit) {
        viewModelScope.launch {
            try {
                val liveFeed = statsApiRepository.getGameLiveFeed(gamePk)
                onResponse(ResponseHandler(liveFeed))
            } catch (e: Exception) {
                e.printStackTrace()
                onResponse(ResponseHandler(error = e.localizedMessage))
            }
        }
    }
    fun getTeamMatchesByDateRange(startDate: Date, endDate: Date, onComplete: ((List<MLBGame?>?) -> Unit)? = null) {
        viewModelScope.launch {
            // The repository is only queried when there is a callback to receive the result
            try {
                // A null result from the repository reaches the callback exactly like the failure
                // path below, so callers cannot tell the two apart.
                onComplete?.invoke(statsApiRepository.getTeamMatchesByDateRange(startDate, endDate))
            } catch (e: Exception) {
                e.printStackTrace()
                onComplete?.invoke(null)
            }
        }
    }
}
