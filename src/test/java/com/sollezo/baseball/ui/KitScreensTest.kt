/*
 * Opens screens of the baseball kit that the app has no entry for, each from a host of its own: a
 * bare AppCompatActivity for fragments, a recorded intent for LeaguesActivity, and a
 * CalendarMatchesView built in code. Every test runs after startKit() and stops Koin afterwards.
 * Each test performs a user step such as a calendar pick, a league choice or a list bind. It then
 * idles the main looper or waits until the on-screen texts reach the expected state, because data
 * arrives asynchronously.
 */
package com.sollezo.baseball.ui

import android.app.Application
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.os.Looper
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.prilero.charros.testing.settle
import com.prilero.charros.testing.waitUntil
import com.sollezo.baseball.R
import com.sollezo.baseball.mlb.models.MLBGame
import com.sollezo.baseball.mlb.viewmodels.StatsApiViewModel
import com.sollezo.baseball.models.BMCalendarMatchInfo
import com.sollezo.baseball.ui.components.CalendarMatchesView
import com.sollezo.baseball.ui.dialogs.CalendarDialogFragment
import com.sollezo.baseball.ui.leagues.LeaguesActivity
import com.sollezo.baseball.ui.results.BMBaseballLeagueGamesFragment
import com.sollezo.baseball.ui.standings.BMBaseballStandingsFragment
import com.sollezo.teams.db.entity.CalendarMatch
import com.sollezo.teams.startKit
import com.sollezo.teams.viewmodels.CalendarMatchesViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/** The kit's own screens, which the app doesn't open, each opened by a caller of its own. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class KitScreensTest {

    @Before
    fun setUp() {
        startKit()
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * Hosts a fragment in a plain activity by replacing the content root; commitNow makes the
     * fragment's view exist before host returns, so callers can call requireView() at once.
     */
    private fun host(fragment: Fragment): AppCompatActivity = open(AppCompatActivity::class.java).apply {
        supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commitNow()
    }

    @Test
    fun leagueGamesMoveToTheDayPickedInTheCalendar() {
        val fragment = BMBaseballLeagueGamesFragment()
        host(fragment)
        val view = fragment.requireView()
        // the day on screen: the pager resumes only its current page
        val day = { fragment.childFragmentManager.fragments.single { it.isResumed }.requireView().texts() }
        // The day pages load asynchronously; the team name appearing is the sign the current day's
        // games have arrived.
        waitUntil { "Culiacán" in day() }
        assertEquals(listOf("Culiacán", "0"), day().take(2))

        // The button tapped is the first ImageButton among the toolbar's children, found by type
        // rather than by id.
        val toolbar = view.findViewById<Toolbar>(R.id.toolbar)
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is ImageButton }.performClick()
        // Idling the main looper lets the dialog fragment's transaction run, so it can be found by
        // its tag next.
        shadowOf(Looper.getMainLooper()).idle()
        // The dialog fragment is looked up in the fragment's child manager and its dialog cast to
        // DatePickerDialog; another dialog type there would throw ClassCastException.
        val picker = (fragment.childFragmentManager.findFragmentByTag(CalendarDialogFragment.TAG) as DialogFragment).dialog as DatePickerDialog
        // Yesterday comes from the device clock; Calendar.add rolls month and year, so on 1 March
        // it gives the last day of February.
        val yesterday = Calendar.getInstance().apply { add(Calendar.DATE, -1) }
        picker.updateDate(yesterday.get(Calendar.YEAR), yesterday.get(Calendar.MONTH), yesterday.get(Calendar.DAY_OF_MONTH))
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // A page starting with "Final" shows the pager has moved to the picked day's finished
        // games.
        waitUntil { day().firstOrNull() == "Final" }
        // The expected label is formatted with the same pattern and default locale as the screen,
        // so it matches in any locale; in Spanish, 14 March gives "14 de marzo".
        assertEquals(SimpleDateFormat("dd 'de' MMMM", Locale.getDefault()).format(yesterday.time), view.findViewById<TextView>(R.id.tvDate).text)
    }

    @Test
    fun standingsFollowTheLeagueChosenInTheLeaguesScreen() {
        val fragment = BMBaseballStandingsFragment.newInstance()
        // Unlike host(), this keeps the activity controller so the test can pause, stop and later
        // restart the activity.
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        host.get().supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commitNow()
        val table = { fragment.requireView().texts() }
        waitUntil { "Primera Vuelta" in table() }

        // Menu item id 0 is run directly instead of tapped; the leagues screen it asks for is
        // recorded by the activity's shadow.
        fragment.requireView().findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(0, 0)
        // As Android does, the standings stop while the leagues screen is in front
        host.pause().stop()
        // The intent the standings asked for is handed to a new LeaguesActivity, the way Android
        // would start it.
        val leagues = open(LeaguesActivity::class.java, shadowOf(host.get()).nextStartedActivity)
        // The leagues screen asks for the current league's seasons as it opens; a user picks once they have come
        settle(leagues.window.decorView)
        val rows = leagues.findViewById<RecyclerView>(R.id.rvLeagues)
        // Rows are compared in order, so the index used below points at the second entry.
        assertEquals(listOf("Liga Mexicana del Pacífico", "Major League Baseball ", "Liga Mexicana de Béisbol"), rows.texts())
        // Picking a row finishes the leagues screen at once, as isFinishing shows.
        rows.getChildAt(1).performClick()
        assertTrue(leagues.isFinishing)
        // Settling lets the work started by the choice finish before the standings come back.
        settle(leagues.window.decorView)
        // Restarting and resuming the host mirrors the return from the leagues screen, where the
        // standings are expected to reload for the chosen league.
        host.restart().resume()
        waitUntil { "Liga Americana Este" in table() }
        // dropWhile finds the row by team name rather than a fixed offset, so the check holds
        // wherever the row sits in the table.
        assertEquals(listOf("Yankees", "1", "1", ".500"), table().dropWhile { it != "Yankees" }.take(4))
    }

    @Test
    fun calendarMatchesViewShowsTheTeamsDaysAndOpensOnTheLastPlayed() {
        val koin = GlobalContext.get()
        val calendar = koin.get<CalendarMatchesViewModel>()
        var matches: List<CalendarMatch>? = null
        // observeForever needs no lifecycle owner, so the LiveData delivers to the test without
        // any screen.
        calendar.matches.observeForever { matches = it }
        calendar.getTeamCalendarMatches()
        waitUntil { !matches.isNullOrEmpty() }
        var games: List<MLBGame?>? = null
        // Only matches with a feedId are requested, each as a string gamePk; the games that come
        // back are matched to their matches by gamePk below.
        koin.get<StatsApiViewModel>().getSchedule(gamePks = matches!!.mapNotNull { it.feedId?.toString() }) { games = it?.response }
        waitUntil { games != null }

        val activity = open(AppCompatActivity::class.java)
        val view = CalendarMatchesView(activity).also { activity.setContentView(it) }
        // Each match is paired with the game whose gamePk equals its feedId, or with null when
        // none came back.
        view.setItems(matches!!.map { match -> BMCalendarMatchInfo(match, games!!.firstOrNull { it?.gamePk == match.feedId }) })
        // Idling the main looper lets the RecyclerView and ViewPager2 lay out, so their children
        // can be read.
        shadowOf(Looper.getMainLooper()).idle()

        val days = view.getChildAt(0) as RecyclerView
        // The third text of each day cell is its opponent label, and the five cells must come in
        // calendar order.
        assertEquals(listOf("@MAZ", "MAZ", "@MXC", "CUL", "@CUL"), (0 until days.childCount).map { days.getChildAt(it).texts()[2] })
        // yesterday's game at Mexicali, the last one played, as its line score, until today's game's hour has come
        val pager = view.getChildAt(1) as ViewPager2
        // The match date is in epoch seconds, so it is multiplied by 1000 for Date; whether that
        // moment has passed decides which page must be current.
        val todayBegun = Date(matches!!.single { it.feedId == 7101 }.date!! * 1000).before(Date())
        // The expected page depends on the clock, so the test computes it instead of fixing one
        // value.
        assertEquals(if (todayBegun) 3 else 2, pager.currentItem)
        // The earlier game's line score is checked only while it is still the current page.
        if (!todayBegun) assertTrue(pager.texts().containsAll(listOf("JAL (3-0)", "MXC (1-1)")))
    }
}
