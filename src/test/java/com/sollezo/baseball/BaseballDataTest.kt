/*
 * Checks the kit's Koin wiring and the data its repositories and view models deliver, with
 * startKit() before and stopKoin() after each test so each test gets a fresh global context. The
 * data tests call a view model or repository, wait on a callback or LiveData until a value
 * arrives, then compare fields against fixed expected values. The live-feed test chains two calls,
 * taking the first scheduled game's gamePk as the key for the feed request.
 */
package com.sollezo.baseball

import android.app.Application
import com.prilero.charros.testing.waitUntil
import com.sollezo.baseball.mlb.models.MLBGame
import com.sollezo.baseball.mlb.models.MLBLiveFeed
import com.sollezo.baseball.mlb.viewmodels.StatsApiViewModel
import com.sollezo.baseball.repositories.BMBaseballNotificationRepository
import com.sollezo.baseball.repositories.BMBaseballStatsRepository
import com.sollezo.baseball.repositories.LeagueRepository
import com.sollezo.baseball.viewmodels.BMBaseballStatsViewModel
import com.sollezo.baseball.viewmodels.GameDayViewModel
import com.sollezo.baseball.viewmodels.GamesViewModel
import com.sollezo.baseball.viewmodels.LeaguesViewModel
import com.sollezo.baseball.viewmodels.StandingsViewModel
import com.sollezo.baseball.lmp.viewmodels.LMPViewModel
import com.sollezo.baseball.ui.notifications.BMBaseballNotificationSettingAdapter
import com.sollezo.core.models.ResponseHandler
import com.sollezo.core.repositories.SessionRepository
import com.sollezo.teams.db.SollezoTeamDatabase
import com.sollezo.teams.repositories.BMTeamNotificationRepository
import com.sollezo.teams.repositories.BannerRepository
import com.sollezo.teams.startKit
import com.sollezo.teams.viewmodels.BannersViewModel
import com.sollezo.teams.viewmodels.CalendarViewModel
import com.sollezo.teams.viewmodels.MatchesViewModel
import com.sollezo.teams.viewmodels.MediaDetailedViewModel
import com.sollezo.teams.viewmodels.RosterViewModel
import com.sollezo.teams.viewmodels.StickersViewModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Date

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BaseballDataTest {

    @Before
    fun setUp() {
        startKit()
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun theTeamsAndBaseballModulesLoadBesideTheCoreModules() {
        val koin = GlobalContext.get()
        // Resolving each class by its KClass fails the test with Koin's resolution error if a
        // definition, or a dependency it needs, is missing; the returned instances are not used.
        listOf(SessionRepository::class, SollezoTeamDatabase::class, BMTeamNotificationRepository::class, BannerRepository::class,
            RosterViewModel::class, MatchesViewModel::class, CalendarViewModel::class, MediaDetailedViewModel::class,
            BannersViewModel::class, StickersViewModel::class, BMBaseballNotificationRepository::class, LeagueRepository::class,
            LMPViewModel::class, GameDayViewModel::class, LeaguesViewModel::class, StandingsViewModel::class,
            BMBaseballStatsViewModel::class, BMBaseballNotificationSettingAdapter::class
        ).forEach { koin.get<Any>(it) }
    }

    @Test
    fun theLmpStandingsReachTheLmpViewModel() {
        val lmp = GlobalContext.get().get<LMPViewModel>()
        lmp.getLMPStandings()
        // The result arrives through the standings LiveData rather than the call, so the test
        // polls until it holds a value.
        waitUntil { lmp.standings.value != null }
        assertTrue(lmp.standings.value!!.general.isNotEmpty())
    }

    @Test
    fun todaysGamesComeWithTheLiveOnesFeed() {
        var games: List<MLBGame>? = null
        // The callback is what sets games, so waitUntil polls until the asynchronous schedule call
        // has answered.
        GlobalContext.get().get<GamesViewModel>().getSchedule("17", arrayOf("132"), Date()) { games = it }
        waitUntil { games != null }
        // Order matters here: the first game, 7101 with code "L", is the one taken below for the
        // live feed request.
        assertEquals(listOf(7101 to "L", 7102 to "P"), games!!.map { it.gamePk to it.status.abstractGameCode })
        val live = games!!.first()
        assertEquals(0 to 3, live.teams.away.score to live.teams.home.score)

        var feed: ResponseHandler<MLBLiveFeed?>? = null
        // The feed is requested with the game's gamePk as a string, here "7101".
        GlobalContext.get().get<StatsApiViewModel>().getGameLiveFeed("${live.gamePk}") { feed = it }
        waitUntil { feed != null }
        val plays = feed!!.response!!.liveData.plays
        assertEquals(10, plays.allPlays.size)
        // Beyond the total of ten plays, this checks the grouping: the first inning's bottom lists
        // six entries, 4 through 9.
        assertEquals(listOf(4, 5, 6, 7, 8, 9), plays.playsByInning[0].bottom)
        val home = feed!!.response!!.liveData.boxscore.teams.home
        // Box-score players are keyed by "ID" followed by the player number, so a lookup without
        // that prefix finds nothing.
        assertEquals(2, home.players["ID660102"]!!.stats.batting.rbi)
    }

    @Test
    fun lmbLeadersFollowLmpLeadersSortedByTheirOwnCategory() {
        // getStats is called inside runBlocking, so the test thread waits for its result before
        // reading it.
        val stats = runBlocking { GlobalContext.get().get<BMBaseballStatsRepository>().getStats() }
        val stolenBases = stats.playerBatting.getValue("sb")
        // The overall first stolen-base leader has a plain numeric milb_id, while LMB rows carry
        // the "LMB_" prefix that the filter below uses to pick them out.
        assertEquals("660204", stolenBases.first().milb_id)
        // The LMB rows must come in descending order of sb, 15, 12, 9, 4, 1, ranked within their
        // own category.
        assertEquals(listOf("15", "12", "9", "4", "1"), stolenBases.filter { it.milb_id.startsWith("LMB_") }.map { it.sb })
    }

    @Test
    fun anUnknownGameReachesTheViewModelsError() {
        var feed: ResponseHandler<MLBLiveFeed?>? = null
        // Game "999" is not known to the backend, so the same callback answers with no response
        // and an error instead.
        GlobalContext.get().get<StatsApiViewModel>().getGameLiveFeed("999") { feed = it }
        waitUntil { feed != null }
        assertNull(feed!!.response)
        // The error text doubles as the assertion message, so a failure shows what came back; the
        // check only needs it to mention 404.
        assertTrue(feed!!.error.orEmpty(), feed!!.error!!.contains("404"))
    }
}
