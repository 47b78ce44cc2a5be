/*
 * Opens the game screen for game 7101 the way the app does, through GameActivity.start from a host
 * activity. It then reads the box score, switches teams, and watches the play-by-play list grow
 * after the screen's next request. Box-score rows are built by calling the adapter's own create
 * and bind for every position, so rows outside the visible area are checked too.
 */
package com.sollezo.baseball.ui.game

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.prilero.charros.testing.waitUntil
import com.sollezo.baseball.R
import com.sollezo.baseball.ui.open
import com.sollezo.teams.startKit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GameActivityTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun aLiveGameShowsItsBoxScoreLineScoreAndPlaysAndTakesTheNextPlay() {
        startKit()
        // A plain activity gives GameActivity.start a context to launch from; the started intent
        // is then taken from its shadow.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        GameActivity.start(host, "7101", showPlayEvents = true)
        val activity = open(GameActivity::class.java, shadowOf(host).nextStartedActivity)
        val plays = { activity.findViewById<RecyclerView>(R.id.rvPlayByPlay)?.adapter?.itemCount ?: 0 }
        // Waiting for both the visible content pager and a non-empty play-by-play list keeps the
        // box score from being read too early.
        waitUntil { activity.findViewById<View>(R.id.vpGameContent).visibility == View.VISIBLE && plays() > 0 }

        val boxscore = activity.findViewById<RecyclerView>(R.id.rvTeamBoxscore)
        assertTrue(boxscore.adapter!!.itemCount > 10)
        // each bullpen and bench row holds what its header names: throws, ERA, IP, H, BB, SO; bats, position, AVG, GP, R, H, HR
        fun texts(v: View): List<String> = if (v is TextView) listOf(v.text.toString()).filter(String::isNotEmpty)
            else (0 until ((v as? android.view.ViewGroup)?.childCount ?: 0)).flatMap { texts((v as android.view.ViewGroup).getChildAt(it)) }
        // Binding every position into a fresh view holder gives the texts of all rows, not only
        // those laid out; texts(v) drops empty strings.
        fun rows() = (boxscore.adapter as BoxscoreAdapter).let { a ->
            (0 until a.itemCount).map { a.createViewHolder(boxscore, a.getItemViewType(it)).apply { a.bindViewHolder(this, it) }.itemView.let(::texts) }
        }
        assertTrue(listOf("Leyva", "L", "2.31", "0.0", "0", "0", "0") in rows())
        // rows() reads the box score's adapter again on each call, so after this tap it sees the
        // away team's rows.
        activity.findViewById<View>(R.id.btnAwayTeam).performClick()
        assertTrue(listOf("Quintero", "R", "3B", ".282", "29", "14", "29", "6") in rows())
        assertEquals("3", activity.findViewById<TextView>(R.id.tvHomeRuns).text)
        val before = plays()

        // the stand-in reveals the next play 20 s on, when the screen asks again
        Thread.sleep(20_000)
        // The thread sleeps for real time and the main looper advances by the same 20 seconds, so
        // both wall-clock and looper-posted delays have passed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20))
        waitUntil { plays() > before }
    }
}
