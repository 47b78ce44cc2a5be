/*
 * Checks the teams data layer with the kit started as the app starts it, against the stub backend.
 * startKit clears Koin, starts the stub and boots core with the team and baseball modules. Each
 * test then takes a view model from Koin, observes its LiveData forever and polls until the
 * expected data arrives. The tests cover paging the news feed, storing and reading the calendar,
 * and the error for an unknown team.
 */
package com.sollezo.teams

import android.app.Application
import androidx.paging.PagedList
import com.prilero.charros.testing.stubBackend
import com.prilero.charros.testing.waitUntil
import com.sollezo.baseball.di.getSollezoBaseballModule
import com.sollezo.baseball.models.BMBaseballLeagueNotificationSettings
import com.sollezo.baseball.repositories.BMBaseballLeague
import com.sollezo.core.lifecycle.startSollezo
import com.sollezo.core.models.ResponseHandler
import com.sollezo.teams.db.entity.CalendarMatch
import com.sollezo.teams.di.SollezoTeamType
import com.sollezo.teams.di.getSollezoTeamModule
import com.sollezo.teams.models.MediaItem
import com.sollezo.teams.ui.media.TeamMediaAdapterItem
import com.sollezo.teams.viewmodels.CalendarMatchesViewModel
import com.sollezo.teams.viewmodels.MediaViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Starts the kit as the app does: core, teams and baseball modules, against the stand-in. */
fun startKit(teamID: Int = 6) {
    // Clearing Koin first lets startKit run once per test without an earlier context lingering;
    // the stub is set up before the kit boots.
    stopKoin()
    stubBackend()
    RuntimeEnvironment.getApplication().startSollezo(
        teamID = teamID, teamName = "Charros de Jalisco", applicationBuildCode = "118", appName = "Charros",
        sollezoModules = listOf(
            getSollezoTeamModule(SollezoTeamType.BASEBALL),
            getSollezoBaseballModule(674, listOf(BMBaseballLeague.LMP_LEAGUE, BMBaseballLeague.MLB_LEAGUE, BMBaseballLeague.LMB_LEAGUE),
                BMBaseballLeagueNotificationSettings.LMP)
        )
    )
}

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TeamsDataTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun theNewsFeedPagesThroughTheServersTokens() {
        startKit()
        val viewModel = GlobalContext.get().get<MediaViewModel>()
        var pages: PagedList<TeamMediaAdapterItem>? = null
        viewModel.pagedNewsFeedItems.observeForever { pages = it }
        // The first page holds three items.
        waitUntil { pages?.size == 3 }

        // loadAround near the end of the loaded items asks for the next page. Index 2 of 3 brings
        // the list to 6, index 5 of 6 brings it to 7, and the last page adds a single item.
        pages!!.loadAround(2)
        waitUntil { pages!!.size == 6 }
        pages!!.loadAround(5)
        waitUntil { pages!!.size == 7 }
        // The ids run from 101 to 107 with no gap or repeat, so the pages join in order.
        val titles = pages!!.map { (it as TeamMediaAdapterItem.TeamMediaItem).mediaItem.id }
        assertEquals(listOf(101L, 102L, 103L, 104L, 105L, 106L, 107L), titles)
    }

    @Test
    fun theTeamCalendarIsStoredAndReadBackByDate() {
        startKit()
        var matches: List<CalendarMatch>? = null
        GlobalContext.get().get<CalendarMatchesViewModel>().matches.observeForever { matches = it }
        waitUntil { matches?.size == 7 }
        // sortedBy is stable, so this holds only if the list already arrives ordered by date.
        assertEquals(matches!!.sortedBy { it.date }, matches)
        // single also fails if more than one match carries that feed id.
        val today = matches!!.single { it.feedId == 7101 }
        assertEquals("Charros de Jalisco" to "Tomateros de Culiacán", today.homeTeamName to today.awayTeamName)
    }

    @Test
    fun anUnknownTeamReachesTheViewModelsError() {
        // Team 99 is not one the stub knows, so its news call fails with a 404.
        startKit(teamID = 99)
        var answer: ResponseHandler<List<MediaItem>>? = null
        GlobalContext.get().get<MediaViewModel>().getNews(3) { answer = it }
        waitUntil { answer != null }
        assertNull(answer!!.response)
        // The error text serves as the assertion message, so a failure prints what came back.
        assertTrue(answer!!.error.orEmpty(), answer!!.error!!.contains("404"))
    }
}
