/*
 * Opens the stats screen, checks the first leader card, opens that card's full category and then
 * switches to team totals. cards() reads the RecyclerView of the single resumed fragment on each
 * call, so it follows whichever page the screen shows.
 */
package com.sollezo.baseball.ui.stats

import android.app.Application
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.prilero.charros.testing.waitUntil
import com.sollezo.baseball.R
import com.sollezo.baseball.ui.open
import com.sollezo.baseball.ui.texts
import com.sollezo.teams.startKit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BMBaseballStatsActivityTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun leadersOpenTheirCategoryInFullAndTeamTotalsRankByNumber() {
        startKit()
        val activity = open(BMBaseballStatsActivity::class.java)
        val cards = { activity.supportFragmentManager.fragments.single { it.isResumed }.requireView().findViewById<RecyclerView>(R.id.rvStats) }
        waitUntil { cards().childCount > 0 }
        // A leader card reads category, player, value and team, in that order.
        assertEquals(listOf("AVG", "Samuel Inzunza", ".339", "cul"), cards().getChildAt(0).texts())

        cards().getChildAt(0).performClick()
        // The detail screen is started with the intent the card tap recorded, as Android would
        // hand it over.
        val detail = open(BMBaseballStatDetailedActivity::class.java, shadowOf(activity).nextStartedActivity)
        // In the detail list the team comes before the value, the reverse of the card, and the
        // first seven texts cover the category and the top two rows.
        assertEquals(listOf("AVG", "Samuel Inzunza", "cul", ".339", "Luis Juárez", "jal", ".327"), detail.window.decorView.texts().take(7))

        activity.findViewById<View>(R.id.btnTeamStats).performClick()
        // The third card is read once one of its texts ends with "(LMB)", which shows the team
        // totals have replaced the player leaders.
        waitUntil { cards().getChildAt(2)?.texts().orEmpty().any { it.endsWith("(LMB)") } }
        // 11 home runs rank above 9: totals are compared as numbers
        assertEquals(listOf("HR", "Sultanes de Monterrey (LMB)", "11"), cards().getChildAt(2).texts())
    }
}
