/*
 * Keeps a team's match calendar in the local Room database and exposes it as LiveData. A
 * MediatorLiveData is wired to the DAO query once, at construction, so observers see whatever rows
 * are stored. getTeamCalendar fetches matches remotely, copies the nested team details into flat
 * columns and rewrites the stored matches inside one transaction. getMatches reads the stored rows
 * directly, without observing them.
 */
package com.sollezo.teams.repositories

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.room.withTransaction
import com.sollezo.teams.datasources.SollezoTeamDataSource
import com.sollezo.teams.db.SollezoTeamDatabase
import com.sollezo.teams.db.entity.CalendarMatch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class CalendarRepositoryImpl(
    private val teamID: String,
    private val teamDatabase: SollezoTeamDatabase,
    private val calendarDataSource: SollezoTeamDataSource
) : CalendarRepository {

    private val _matches = MediatorLiveData<List<CalendarMatch>>()

    override val matches: LiveData<List<CalendarMatch>>
        get() = _matches

    init {
        // Every value the DAO query emits is copied to the exposed LiveData. As with any
        // MediatorLiveData source, this only happens while the mediator has active observers.
        _matches.addSource(teamDatabase.calendarMatchDao().getCalendarMatches()) {
            _matches.value = it
        }
    }

    override suspend fun getTeamCalendar() {
        withContext(Dispatchers.IO) {
            val matches = calendarDataSource.getTeamCalendar(teamID)
            // Flatten team details into the match columns; missing teams clear them
            matches.forEach { match ->
                match.awayTeamId = match.awayTeam?.id
                match.awayTeamName = match.awayTeam?.name
                match.awayTeamShortName = match.awayTeam?.shortName
                match.awayTeamLogo = match.awayTeam?.logo

                match.homeTeamId = match.homeTeam?.id
                match.homeTeamName = match.homeTeam?.name
                match.homeTeamShortName = match.homeTeam?.shortName
                match.homeTeamLogo = match.homeTeam?.logo
            }

            // The clean and insert steps share one transaction, so they commit together or not at
            // all, and the observed query sees a single change.
            teamDatabase.withTransaction {
                with(teamDatabase.calendarMatchDao()) {
                    cleanMatches(matches.map { it.id }.toTypedArray())
                    // The list is spread into the vararg insert. How rows whose IDs already exist
                    // are handled is up to the DAO.
                    insertItem(*matches.toTypedArray())
                }
            }
        }
    }

    /**
     * Unlike matches, this returns a one-off snapshot, and it does not switch dispatcher itself.
     */
    override suspend fun getMatches(): List<CalendarMatch> {
        return teamDatabase.calendarMatchDao().getMatches()
    }
}
