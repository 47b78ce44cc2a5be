/*
 * Checks that BMTeamCalendarActivity shows the same match in its calendar grid and in its bottom
 * panel. Koin is started by startKit before the activity is built and is stopped after each test,
 * so every test gets a fresh context. The test waits for the adapter to fill, then finds the Day
 * item whose calendarMatch id is m7101. It scrolls to that item and reads both the cell and the
 * panel.
 */
package com.sollezo.teams.ui.calendar

import android.app.Application
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.prilero.charros.testing.waitUntil
import com.sollezo.teams.R
import com.sollezo.teams.models.BMTeamCalendarItem
import com.sollezo.teams.startKit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w360dp-h2000dp")
class BMTeamCalendarActivityTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun theCalendarShowsTodaysMatchOnItsDayAndSelectsIt() {
        startKit()
        val controller = Robolectric.buildActivity(BMTeamCalendarActivity::class.java)
        // The theme is set on the activity before setup() runs onCreate, so it is already in place
        // when the Material widgets inflate, and those widgets need a MaterialComponents theme.
        controller.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        val activity = controller.setup().get()
        val calendar = activity.findViewById<RecyclerView>(R.id.rvCalendar)
        val adapter = calendar.adapter as BMTeamCalendarAdapter
        waitUntil { adapter.itemCount > 0 }

        // indexOfFirst returns -1 if no Day item carries that match, and in that case the wait
        // below never succeeds.
        val today = adapter.items.indexOfFirst { (it as? BMTeamCalendarItem.Day)?.calendarMatch?.id == "m7101" }
        calendar.scrollToPosition(today)
        // RecyclerView binds the holder on a later layout pass, so the test polls for it instead
        // of reading it right after the scroll.
        waitUntil { calendar.findViewHolderForAdapterPosition(today) != null }
        val cell = calendar.findViewHolderForAdapterPosition(today)!!.itemView
        assertEquals("CUL", cell.findViewById<TextView>(R.id.tvTeam).text.toString())
        assertEquals("19:30", cell.findViewById<TextView>(R.id.tvInfo).text.toString())

        // The nearest match from today on is chosen and told in the bottom panel.
        assertEquals("Tomateros de Culiacán vs Charros de Jalisco", activity.findViewById<TextView>(R.id.tvMatch).text.toString())
        assertEquals("19:30 Hrs", activity.findViewById<TextView>(R.id.tvHour).text.toString())
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.tvTickets).visibility)
    }
}
