/*
 * Checks the roster screen: the player list shows each position heading followed by number and
 * name pairs. Tapping a player opens the details pager on his page, with his number, name and
 * position and the season line from the team's statistics. The test runs on a plain Application
 * with startKit's setup and opens PlayerActivity directly. Views are looked up again through
 * lambdas on each poll.
 */
package com.prilero.charros.ui.players

import android.app.Application
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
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
class PlayerActivityTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun aPlayerOfTheRosterOpensInThePagerWithHisStats() {
        startKit()
        val activity = open(PlayerActivity::class.java)
        // Looked up on each call, so polls never hold a view that was replaced.
        val players = { activity.findViewById<RecyclerView>(R.id.rvPlayers) }
        // More than one child means player rows are bound, not just the heading.
        waitUntil { (players()?.childCount ?: 0) > 1 }
        // The first five texts are the heading, then number and name for two players.
        assertEquals(listOf("Pitcher", "41", "Manuel Barajas", "48", "Érick Leyva"), players().texts().take(5))

        // Child 2 is the second player's row, which opens as pager item 1.
        players().getChildAt(2).performClick()
        val pager = { activity.findViewById<ViewPager>(R.id.vpPlayerDetails) }
        waitUntil { pager()?.texts().orEmpty().contains("ERA") }
        assertEquals(1, pager().currentItem)
        // each page: number, name, position, details, then the season line from the team's statistics
        val page = pager().texts().dropWhile { it != "#48" }
        assertEquals(listOf("#48", "Érick Leyva", "Lanzador"), page.take(3))
        // The season line reads as label and value pairs.
        assertEquals(listOf("ERA", "2.31", "G", "7", "W", "4"), page.dropWhile { it != "ERA" }.take(6))
    }
}
