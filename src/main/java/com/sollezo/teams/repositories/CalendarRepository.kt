package com.sollezo.teams.repositories

import androidx.lifecycle.LiveData
import com.sollezo.teams.db.entity.CalendarMatch

interface CalendarRepository {
    /**
     * The stored team calendar, ordered by date.
     */
    val matches: LiveData<List<CalendarMatch>>

    /**
     * Fetches the team calendar and stores it.
     */
    suspend fun getTeamCalendar()

    suspend fun getMatches(): List<CalendarMatch>
}
