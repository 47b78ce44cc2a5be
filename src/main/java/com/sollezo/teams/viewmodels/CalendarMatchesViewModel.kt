/*
 * Exposes the repository's match LiveData and asks the repository for the team calendar on
 * creation. getNearestCalendarMatches reads the stored matches and finds an anchor index. The
 * anchor is the last match dated before today, else the first one after it, else 0. It then takes
 * nearest matches from that anchor, shifting back to the list's tail when too few remain, and
 * hands the result to onComplete from viewModelScope.
 */
package com.sollezo.teams.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sollezo.teams.db.entity.CalendarMatch
import com.sollezo.teams.repositories.CalendarRepository
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.launch

class CalendarMatchesViewModel(private val calendarRepository: CalendarRepository) : ViewModel() {

    /**
     * This class never writes matches; its value comes only from the repository.
     */
    val matches: LiveData<List<CalendarMatch>> = calendarRepository.matches

    init {
        getTeamCalendarMatches()
    }

    fun getTeamCalendarMatches(){
        viewModelScope.launch {
            calendarRepository.getTeamCalendar()
        }
    }

    fun getNearestCalendarMatches(nearest: Int, onComplete: (List<CalendarMatch>) -> Unit) {
        viewModelScope.launch {
            val matchesCalendar = calendarRepository.getMatches()

            val nearestMatches = if (matchesCalendar.isNotEmpty()) {
                // Truncated to local midnight, so a match later today does not count as before
                // today.
                val currentDate = Calendar.getInstance()
                currentDate.set(Calendar.HOUR_OF_DAY, 0)
                currentDate.set(Calendar.MINUTE, 0)
                currentDate.set(Calendar.SECOND, 0)
                currentDate.set(Calendar.MILLISECOND, 0)
                val currentDateTime = currentDate.time

                // Last match before today, otherwise the first one after today.
                var nearestIndex = matchesCalendar.listIterator(matchesCalendar.size).let {
                    var nearestIndex = -1
                    while (it.hasPrevious()) {
                        val match = it.previous()
                        // match.date is in seconds, hence the ×1000 for Date's milliseconds, and a
                        // null date never matches. After previous(), nextIndex() is the index of
                        // the element just returned.
                        if (match.date?.let { date -> Date(date * 1000).before(currentDateTime) } ?: false) {
                            nearestIndex = it.nextIndex()
                            break
                        }
                    }
                    nearestIndex
                }

                if (nearestIndex == -1) {
                    for ((index, match) in matchesCalendar.withIndex()) {
                        // A null date becomes 0, the epoch, which is never after today and is
                        // therefore skipped.
                        if (Date((match.date ?: 0) * 1000).after(currentDateTime)) {
                            nearestIndex = index
                            break
                        }
                    }
                    // No dated match on either side of today: start from the first match.
                    if (nearestIndex == -1) nearestIndex = 0
                }

                // Example with 10 matches and nearest 3: an anchor of 7 gives 10 > 9, so takeLast
                // yields 7..9, while 6 gives subList(6, 9), yielding 6..8. If nearest is at least
                // the list size, takeLast returns the whole list.
                if (nearestIndex + nearest > matchesCalendar.lastIndex) {
                    matchesCalendar.takeLast(nearest)
                } else {
                    matchesCalendar.subList(nearestIndex, nearestIndex + nearest)
                }
            } else {
                matchesCalendar
            }

            onComplete(nearestMatches)
        }
    }
}
