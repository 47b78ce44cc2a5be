/*
 * Checks that tapping the championship banner in the Home feed opens ChampionshipActivity with the
 * backend's images, audios and messages. It launches the app against the stubbed backend, then
 * scrolls the championship list one position at a time to read each row's visible texts in order.
 * Last, it reads the activity's private player map by reflection and waits until both audio
 * players are ready, so it can compare their durations.
 */
package com.prilero.charros.ui.championship

import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.recyclerview.widget.RecyclerView
import com.prilero.charros.R
import com.prilero.charros.testing.launchApp
import com.prilero.charros.testing.stubBackend
import com.prilero.charros.testing.visibleTexts
import com.prilero.charros.testing.waitUntil
import com.prilero.charros.ui.home.inFeed
import com.prilero.charros.ui.home.startRequested
import com.prilero.charros.ui.home.tap
import com.prilero.charros.ui.home.withText
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "es-rMX")
class ChampionshipActivityTest {

    /**
     * Koin keeps its global context after the test, so stopping it here lets the next test's app
     * start it again.
     */
    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun homesBannerOpensTheChampionshipWithItsImagesAudiosAndMessages() {
        stubBackend()
        val home = launchApp()
        // The banner's text view need not take the tap itself, so tap climbs to the nearest parent
        // that has a click listener.
        tap(home.inFeed { withText(it, "Charros de Jalisco, campeón de la LMP") })
        // Robolectric only records the start request, so the championship screen is built here
        // from the intent the app sent.
        val championship = startRequested(ChampionshipActivity::class.java)
        val list = championship.findViewById<RecyclerView>(R.id.rvChampionship)
        // Headings, the backend's four images (two a row) and two audios, then the three messages
        waitUntil { list.adapter?.itemCount == 12 }
        // A RecyclerView only binds rows near the screen, so each position is scrolled to and
        // awaited before its texts are read. Twelve rows yield nine texts because the image rows
        // show none.
        val shown = (0 until 12).flatMap {
            list.scrollToPosition(it)
            waitUntil { list.findViewHolderForAdapterPosition(it) != null }
            visibleTexts(list.findViewHolderForAdapterPosition(it)!!.itemView)
        }
        assertEquals(listOf(
            "Imágenes del campeonato", "Audios de los campeones", "El último out, en la voz de Frecuencia Deportiva",
            "El mánager: «Este título es de la afición»", "Mensaje de agradecimiento",
            "¡Conquista Charros de Jalisco el título de la LMP!", "Texto completo 1...", "Texto completo 2...",
            "Texto completo 3...",
        ), shown)

        // Each audio row's player loads the stand-in's tone for its address
        @Suppress("UNCHECKED_CAST")
        val players = ChampionshipActivity::class.java.getDeclaredField("playersMap").apply { isAccessible = true }
            .get(championship) as Map<Int, ExoPlayer>
        // Loading runs on the player's own thread, so the polling step is short and both players
        // must reach STATE_READY before their durations are known.
        waitUntil(step = Duration.ofMillis(10)) { players.size == 2 && players.values.all { it.playbackState == Player.STATE_READY } }
        // The keys are the adapter positions of the two audio rows (6 and 7), and the values are
        // durations in milliseconds.
        assertEquals(mapOf(6 to 3000L, 7 to 2000L), players.mapValues { it.value.duration })
    }
}
