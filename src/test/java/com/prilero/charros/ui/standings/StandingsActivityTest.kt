/*
 * Drives the standings screen under Robolectric with the kit's Koin modules from startKit(), and
 * checks that the LMP table shows first and that the MLB and CS buttons swap the pager's resumed
 * page to their own tables. Each check reads the texts of the single resumed fragment. It first
 * waits for the expected first text, because each table loads asynchronously.
 */
package com.prilero.charros.ui.standings

import android.app.Application
import android.view.View
import com.prilero.charros.R
import com.prilero.charros.testing.waitUntil
import com.sollezo.baseball.ui.open
import com.sollezo.baseball.ui.texts
import com.sollezo.teams.startKit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StandingsActivityTest {

    @After
    fun tearDown() {
        // Koin keeps its context globally, so each test stops it to leave the next test a fresh
        // one.
        stopKoin()
    }

    @Test
    fun lmpStandingsShowFirstAndTheMlbAndCsButtonsTurnToTheirTables() {
        startKit()
        val activity = open(StandingsActivity::class.java)
        // the page on screen: the pager resumes only the current one
        val shown = { activity.supportFragmentManager.fragments.single { it.isResumed }.requireView().texts() }
        waitUntil { shown().isNotEmpty() }
        // The first twelve texts are the table title, the five column headers and the first team's
        // row, so any change in the columns shifts every later index.
        assertEquals(listOf("Primera Vuelta", "G", "P", "PCT", "JV", "PTS", "Águilas", "1", "0", "1.000", "-", "8.0"), shown().take(12))

        activity.findViewById<View>(R.id.btnMLB).performClick()
        waitUntil { shown().firstOrNull() == "Liga Americana Este" }
        // drop(6) skips the division title and the five headers, as in the LMP check, and lands on
        // the first team's name, wins, losses and percentage.
        assertEquals(listOf("Yankees", "1", "1", ".500"), shown().drop(6).take(4))

        activity.findViewById<View>(R.id.btnCS).performClick()
        waitUntil { shown().firstOrNull() == "General" }
        assertEquals(listOf("México", "1", "0", "1.000"), shown().drop(6).take(4))
    }
}
