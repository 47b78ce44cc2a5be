/*
 * Checks that BMTeamRosterFragment, added to a bare AppCompatActivity, groups the players under
 * position headers and shows the title passed to newInstance. Each row is read either as a header,
 * marked with a leading "== ", or as a player name. This lets the whole screen compare as one
 * ordered list.
 */
package com.sollezo.teams.ui.roster

import android.app.Application
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.prilero.charros.testing.waitUntil
import com.sollezo.teams.R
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
class BMTeamRosterFragmentTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun theRosterListsThePlayersUnderTheirPositions() {
        startKit()
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        val activity = controller.setup().get()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, BMTeamRosterFragment.newInstance(title = "Plantel")).commitNow()

        val players = activity.findViewById<RecyclerView>(R.id.rvPlayers)
        // The 13 rows are 4 headers plus 9 players. A RecyclerView attaches only the rows that
        // fit, and the tall screen set in @Config leaves room for all of them.
        waitUntil { players.childCount == 13 }
        // A header row is recognised by having tvPlayerPosition. On player rows findViewById
        // returns null, so the elvis falls back to tvPlayer.
        val rows = players.children.map { row ->
            row.findViewById<TextView>(R.id.tvPlayerPosition)?.text?.toString()?.let { "== $it" }
                ?: row.findViewById<TextView>(R.id.tvPlayer).text.toString()
        }.toList()
        assertEquals(
            listOf(
                "== Lanzador", "Manuel Barajas", "Érick Leyva", "Tomás Gallegos",
                "== Receptor", "Luis Juárez",
                "== Cuadro", "Ramón Ríos", "Iván Mendoza", "Andrés Ochoa",
                "== Jardinero", "Diego Valdez", "Jorge Castañeda",
            ),
            rows,
        )
        assertEquals("Plantel", activity.findViewById<TextView>(R.id.tvTitle).text.toString())
    }
}
