/*
 * Checks the Results screen hosted in a bare AppCompatActivity on a plain Application. The first
 * test follows the games shown as the league changes through LeaguesActivity and the day changes
 * through the calendar dialog, and as a league button resets the day. The second saves the screen
 * with the day picker open, sends the state through a Parcel, restores it in a new activity, and
 * expects the picker gone. Days are read from the child page fragment whose PAGE_POSITION argument
 * is CURRENT.
 */
package com.prilero.charros.ui.results

import android.app.Application
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.os.Bundle
import android.os.Looper
import android.os.Parcel
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.prilero.charros.R
import com.prilero.charros.testing.waitUntil
import com.prilero.charros.ui.leagues.LeaguesActivity
import com.sollezo.baseball.ui.dialogs.CalendarDialogFragment
import com.sollezo.baseball.ui.results.PagePosition
import com.sollezo.baseball.ui.open
import com.sollezo.baseball.ui.texts
import com.sollezo.teams.startKit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ResultsFragmentTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun daysOfGamesFollowTheLeagueChosenAndTheDayPicked() {
        startKit()
        // as Home's LMB button opens the Results tab
        val fragment = ResultsFragment.newInstance("LMB")
        val activity = open(AppCompatActivity::class.java).apply {
            supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commitNow()
        }
        val view = fragment.requireView()
        val league = { view.findViewById<TextView>(R.id.tvLeagueAbbreviation).text.toString() }
        val date = { view.findViewById<TextView>(R.id.tvDate).text.toString() }
        // the middle page, the day shown
        val day = { fragment.childFragmentManager.fragments.single { it.requireArguments().get("PAGE_POSITION") == PagePosition.CURRENT }.requireView().texts() }
        // Built with the default locale, so it matches the screen's date only when both use that
        // locale.
        val format = SimpleDateFormat("dd 'de' MMMM", Locale.getDefault())
        val today = Calendar.getInstance()
        waitUntil { "Sultanes" in day() }
        assertEquals("Liga Mexicana de Béisbol" to format.format(today.time), league() to date())

        view.findViewById<View>(R.id.btnDropDown).performClick()
        // The dropdown asks for LeaguesActivity; the test builds it from the recorded intent.
        val leagues = open(LeaguesActivity::class.java, shadowOf(activity).nextStartedActivity)
        val rows = leagues.findViewById<RecyclerView>(R.id.rvLeagues)
        // The trailing space in the MLB name is part of the shown text.
        assertEquals(listOf("Liga Mexicana del Pacífico", "Major League Baseball ", "Liga Mexicana de Béisbol"), rows.texts())
        // Row 1 is Major League Baseball, and picking it returns to the results with that league.
        rows.getChildAt(1).performClick()
        waitUntil { "Padres" in day() }
        assertEquals("Major League Baseball ", league())

        view.findViewById<View>(R.id.btnCalendar).performClick()
        // Running queued main-thread work lets the dialog fragment show before it is looked up by
        // tag.
        shadowOf(Looper.getMainLooper()).idle()
        val picker = (fragment.childFragmentManager.findFragmentByTag(CalendarDialogFragment.TAG) as DialogFragment).dialog as DatePickerDialog
        // A clone, so today stays unchanged for the checks below.
        val yesterday = (today.clone() as Calendar).apply { add(Calendar.DATE, -1) }
        picker.updateDate(yesterday.get(Calendar.YEAR), yesterday.get(Calendar.MONTH), yesterday.get(Calendar.DAY_OF_MONTH))
        // The positive button confirms the date and reloads the day's games.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil { "Yankees" in day() }
        // The game's row reads status, then each team with its score; the empty text sits between
        // the two teams.
        assertEquals(listOf("Final", "Yankees", "0", "", "Red Sox", "1"), day().take(6))
        assertEquals(format.format(yesterday.time), date())

        // another league starts again on the day of its season: today, with the Charros game live
        view.findViewById<View>(R.id.btnLMP).performClick()
        waitUntil { "Charros" in day() }
        assertEquals("Liga Mexicana del Pacífico" to format.format(today.time), league() to date())
        // Today's LMP day starts with the Culiacán side of the live Charros game.
        assertEquals(listOf("Culiacán", "0"), day().take(2))
    }

    @Test
    fun anOpenDayPickerIsSavedWithTheScreenAndClosesWhenRestoredWithoutItsCallback() {
        startKit()
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val fragment = ResultsFragment.newInstance("LMB")
        controller.get().supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commitNow()
        fragment.requireView().findViewById<View>(R.id.btnCalendar).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // the app goes to the background: its state is written to a Parcel
        val state = Bundle().also { controller.pause().stop().saveInstanceState(it) }
        // The bundle must go through a Parcel so only what can be written survives. The position
        // is reset to 0 so the read starts at the beginning.
        val parcel = Parcel.obtain().apply { writeBundle(state); setDataPosition(0) }
        // and comes back from it after its process was gone
        val restored = Robolectric.buildActivity(AppCompatActivity::class.java).setup(parcel.readBundle(javaClass.classLoader)).get()
        shadowOf(Looper.getMainLooper()).idle()
        val results = restored.supportFragmentManager.fragments.single() as ResultsFragment
        // The restored picker has no date callback, so the screen closes it and no fragment with
        // its tag remains.
        assertNull(results.childFragmentManager.findFragmentByTag(CalendarDialogFragment.TAG))
    }
}
