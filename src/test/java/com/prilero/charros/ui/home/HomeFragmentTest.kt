/*
 * Drives the Home feed end to end: banners, section entries, news paging, the news video, the
 * rotating sponsor, the calendar strip and the radio. The top-level helpers find a view by
 * scrolling the feed, tap the nearest clickable ancestor, and build the activity that the app
 * asked Android to start. They also wait until a player has played at least once. Every test
 * launches the app against the stubbed backend and stops Koin afterwards. Start requests are read
 * from a queue that each read consumes, so each one must be read right after the click that made
 * it.
 */
package com.prilero.charros.ui.home

import android.Manifest
import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.prilero.charros.R
import com.prilero.charros.services.RadioService
import com.prilero.charros.testing.launchApp
import com.prilero.charros.testing.settle
import com.prilero.charros.testing.stubBackend
import com.prilero.charros.testing.visibleTexts
import com.prilero.charros.testing.waitUntil
import com.prilero.charros.ui.contact.ContactActivity
import com.prilero.charros.ui.main.MainActivity
import com.prilero.charros.ui.notifications.NotificationSettingsActivity
import com.prilero.charros.ui.players.PlayerActivity
import com.prilero.charros.ui.standings.StandingsActivity
import com.sollezo.baseball.ui.stats.BMBaseballStatsActivity
import com.sollezo.teams.ui.media.MediaDetailsActivity
import com.sollezo.teams.ui.media.TeamMediaAdapterItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import you.thiago.carouselview.CarouselView
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date

/** Scrolls the home feed until it shows a view that [found] picks; gives that view. */
internal fun MainActivity.inFeed(found: (View) -> View?): View {
    // The feed is looked up once; inFeed retries the finder until it gives a view.
    val feed = findViewById<RecyclerView>(R.id.rvHome)
    var position = 0
    var view: View? = null
    waitUntil {
        view = found(feed)
        // Each failed try scrolls one step further, wrapping with the modulo. With 3 items the
        // positions run 0, 1, 2, 0. maxOf(1, …) keeps the modulo from dividing by zero while the
        // adapter is still empty.
        if (view == null) feed.scrollToPosition(position++ % maxOf(1, feed.adapter!!.itemCount))
        view != null
    }
    // The loop only ends once the finder gave a view, so the non-null assertion holds.
    return view!!
}

/** The shown TextView under [root] that reads [text]. */
internal fun withText(root: View, text: String): View? = when {
    // Hidden views, and views under a hidden parent, never match, so text on a gone page or row is
    // ignored.
    !root.isShown -> null
    root is TextView && root.text.toString() == text -> root
    // The search is depth-first in child order, and the first match wins.
    root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { withText(root.getChildAt(it), text) }
    else -> null
}

/** Taps what a user taps to reach [view]: the nearest of it and its parents that answers a tap. */
internal fun tap(view: View) {
    var target = view
    // The climb ends at the first view with a listener. If none has one, the cast fails once the
    // climb passes the top view.
    while (!target.hasOnClickListeners()) target = target.parent as View
    target.performClick()
}

/** The activity the app last asked Android to start, started with its intent as Android does. */
@Suppress("UNCHECKED_CAST")
internal fun <T : Activity> startRequested(type: Class<T>): T {
    // Reading the request removes it from Robolectric's queue, so the check and the build both use
    // this same intent.
    val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
    assertEquals(type.name, intent.component?.className)
    // setup() takes the activity through create, start and resume, as a launch would.
    return Robolectric.buildActivity(type, intent).setup().get()
}

/** Lets time pass until [player] says it plays (Robolectric's audio output takes sound at once: playing doesn't last). */
internal fun untilPlaying(player: Player) {
    // The starting value covers a player that is already playing before the listener is added.
    var played = player.isPlaying
    player.addListener(object : Player.Listener {
        override fun onIsPlayingChanged(isPlaying: Boolean) {
            // The flag latches: once playing is seen it stays true, even if playback ends again
            // before the next poll.
            played = played || isPlaying
        }
    })
    waitUntil(step = Duration.ofMillis(10)) { played }
}

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "es-rMX")
class HomeFragmentTest {

    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * Returns null when no activity was requested, and consumes the request it reads.
     */
    private fun nextUrl(): String? = shadowOf(app).nextStartedActivity?.dataString

    @Test
    fun theFeedShowsBannersOpensEachSectionPagesTheNewsAndRotatesTheSponsor() {
        stubBackend()
        val home = launchApp()
        val carousel = home.inFeed { it.findViewById<CarouselView>(R.id.carouselView)?.takeIf { c -> c.pageCount > 0 } }
            as CarouselView
        // The carousel is only accepted once it has pages, so its page count is settled when
        // compared here.
        assertEquals(2, carousel.pageCount)
        carousel.getChildAt(0).performClick()
        assertTrue(nextUrl()!!.endsWith("https://charros.example/abonos"))

        mapOf(
            "Estadísticas" to BMBaseballStatsActivity::class.java, "Posiciones" to StandingsActivity::class.java,
            "Roster" to PlayerActivity::class.java, "Notificaciones" to NotificationSettingsActivity::class.java,
            "Contacto" to ContactActivity::class.java,
        ).forEach { (section, screen) ->
            tap(home.inFeed { withText(it, section) })
            // Each tap must have queued exactly its own screen, since the read consumes the
            // request before the next section's tap.
            assertEquals(screen.name, shadowOf(app).nextStartedActivity.component!!.className)
        }

        // The news follow the home's four items, each page asked for with the token the backend gave
        val feed = home.findViewById<RecyclerView>(R.id.rvHome)
        // Scrolling to the last row asks for the next news page. The loop ends at 11 rows: the
        // four home items plus seven news.
        waitUntil {
            feed.scrollToPosition(feed.adapter!!.itemCount - 1)
            feed.adapter!!.itemCount == 11
        }
        // The news start after the home's first four items, so only the items after them are
        // mapped to ids.
        val news = (feed.adapter as HomeAdapter).currentList!!.drop(4)
            .map { (it as TeamMediaAdapterItem.TeamMediaItem).mediaItem.id }
        assertEquals(listOf(101L, 102L, 103L, 104L, 105L, 106L, 107L), news)

        // The news video's row plays its address from the stand-in; Home left and entered again, a tap starts it
        val video = home.inFeed { it.findViewById<PlayerView>(R.id.playerView)?.takeIf { v -> v.player != null } } as PlayerView
        val player = video.player!!
        assertEquals("https://cdn.example/teams/6/news/105.mp4", player.currentMediaItem!!.localConfiguration!!.uri.toString())
        untilPlaying(player)
        // Pausing and resuming Home stops the video, and it stays stopped after the resume; only a
        // tap on the thumbnail starts it again.
        InstrumentationRegistry.getInstrumentation().run { callActivityOnPause(home); callActivityOnResume(home) }
        assertEquals(false, player.playWhenReady)
        // The thumbnail is a sibling of the PlayerView, found through their shared parent.
        tap((video.parent as View).findViewById(R.id.ivVideoThumbnail))
        untilPlaying(player)

        // The sponsor banner turns to the next sponsor every three seconds
        val sponsor = home.findViewById<View>(R.id.bottomBannerContainerLayout)
        sponsor.performClick()
        assertEquals("https://cerveceria.example", nextUrl())
        // Advancing the main looper's clock by three seconds runs the rotation, so the second
        // click opens the next sponsor.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        sponsor.performClick()
        assertEquals("https://banco.example", nextUrl())

        // The lookup runs from the window's root, so it clicks the first sectionContainer in the
        // whole hierarchy.
        home.inFeed { withText(it, "Boletos y abonos") }.rootView.findViewById<View>(R.id.sectionContainer).performClick()
        // The click switches Home's bottom navigation to the tickets tab, and the test waits for
        // that selection.
        waitUntil { home.findViewById<BottomNavigationView>(R.id.navigation).selectedItemId == R.id.menu_tickets }
    }

    @Test
    fun aNewsItemOpensWithItsRelatedNewsAndTheAdAndIsShared() {
        stubBackend()
        val home = launchApp()
        tap(home.inFeed { withText(it, "Charros recibe a Tomateros en el Panamericano") })
        val details = startRequested(MediaDetailsActivity::class.java)
        val related = details.findViewById<RecyclerView>(R.id.rvRelatedMedia)
        // The related list fills asynchronously; six rows is the backend's count for this item.
        waitUntil { related.adapter?.itemCount == 6 }
        assertEquals("Inicia la serie ante Culiacán con Manuel Barajas como abridor.",
            details.findViewById<TextView>(R.id.tvContent).text.toString().trim())
        // The expected date is today in the device's default locale; the item's date is assumed to
        // fall on the test's run day.
        assertEquals(SimpleDateFormat("dd/MM/yyyy").format(Date()), details.findViewById<TextView>(R.id.tvDate).text)
        val ad = details.findViewById<ImageView>(R.id.ivAd)
        // Glide keeps its request on the ImageView under this tag, so the test polls until the
        // tag's text names the ad image.
        waitUntil { ad.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag)?.toString().orEmpty().contains("ads/abonos.png") }

        // A related row shows its title; the text-only one opens in place with its own texts
        tap(withText(related, "Triunfo en Mexicali")!!)
        // The related item opens in the same activity, so the title and content views are read
        // again after the tap.
        waitUntil { details.findViewById<TextView>(R.id.tvTitle)?.text == "Triunfo en Mexicali" }
        assertTrue(details.findViewById<TextView>(R.id.tvContent).text.startsWith("Gran salida de Érick Leyva"))

        // Fires the toolbar menu item whose id is 0, the share action here.
        details.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(0, 0)
        // The started intent carries the send intent in EXTRA_INTENT, as a chooser does, so the
        // URL is read from the inner intent.
        val share = shadowOf(app).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("https://twitter.com/charros/status/102", share.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun theCalendarStripShowsTheNearbyMatchesAndADayPagesToItsPreview() {
        stubBackend()
        val home = launchApp()
        // The header's holder, with the strip and its calendar, is made again when the header changes: looked up each time
        fun strip() = home.inFeed { it.findViewById<RecyclerView>(R.id.rvMatchesCalendar)?.takeIf { s -> s.adapter!!.itemCount == 5 } } as RecyclerView
        // Home holds a single fragment, and its only child is the calendar fragment; the chain is
        // looked up again on each call.
        fun calendar() = home.supportFragmentManager.fragments.single().childFragmentManager.fragments.single() as HomeCalendarFragment
        // Gives null while the calendar has no binding, so polls simply retry.
        fun info() = calendar()._binding?.run { listOf(tvMatchStatus.text.toString(), tvMatchInfo.text.toString()) }
        // True only when the preview pager is at index and the one resumed page shows text, so a
        // page still settling does not count.
        fun shows(index: Int, text: String) = calendar().let { calendar ->
            calendar._binding?.vpMatchesPreview?.currentItem == index &&
                calendar.childFragmentManager.fragments.singleOrNull { it.isResumed }?.view?.let { text in visibleTexts(it) } == true
        }
        // Yesterday's game, today's live one (shown first), then the next ones; the exhibition game has no game feed
        strip()
        settle(home.window.decorView)
        // The pager opens on index 1, today's live game, not on yesterday at 0.
        waitUntil { calendar()._binding?.vpMatchesPreview?.currentItem == 1 && info()?.get(0) == "En juego" }
        assertEquals(listOf("@MXC", "CUL", "@CUL", "MXC", "SJA"), (0 until 5).map {
            strip().findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.tvMatch).text.toString()
        })

        // Tapping strip row 3 pages the preview to index 3, which shows that game's status and
        // stadium.
        strip().findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        waitUntil { shows(3, "MXC") }
        assertEquals(listOf("Programado", "Estadio Panamericano"), info())

        strip().findViewHolderForAdapterPosition(4)!!.itemView.performClick()
        waitUntil { shows(4, "Charros de Jalisco") }
    }

    @Test
    fun theRadioPlaysPausesAndMutesThroughItsServiceAndNotification() {
        // Granting this permission lets the service post its notification on API levels that
        // require it.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        stubBackend()
        val home = launchApp()
        val play = home.inFeed { it.findViewById(R.id.ivPlayPause) } as ImageView
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        // Gives null when the service has no notification posted.
        fun actions() = notifications.getNotification(45881)?.actions?.map { it.title.toString() }

        // Android starts the service the app asks for, and hands it each later request
        play.performClick()
        // Robolectric records the request but does not run services, so the test builds
        // RadioService from that intent and delivers each later request by hand.
        val intent = shadowOf(app).nextStartedService
        assertEquals(RadioService.ACTION_PLAY, intent.action)
        // Flags 0 and start id 1; each later onStartCommand gets the next id.
        val service = Robolectric.buildService(RadioService::class.java, intent).create().startCommand(0, 1).get()
        // The service's player, which reads the stand-in's live tone for the stream's address
        val player = (RadioService::class.java.getDeclaredField("exoPlayer\$delegate").apply { isAccessible = true }
            .get(service) as Lazy<*>).value as ExoPlayer
        untilPlaying(player)
        waitUntil { shadowOf(play.drawable).createdFromResId == R.drawable.ic_radio_pause }
        assertEquals(listOf("Pause", "Stop"), actions())

        // The notification's Pause; Home's button plays on; the notification's Stop ends the radio
        fun action(index: Int) = shadowOf(notifications.getNotification(45881).actions[index].actionIntent).savedIntent
        service.onStartCommand(action(0), 0, 2)
        waitUntil { shadowOf(play.drawable).createdFromResId == R.drawable.ic_radio_play }
        assertEquals(false, player.playWhenReady)
        assertEquals(listOf("Play", "Stop"), actions())
        play.performClick()
        // Home's play button sends ACTION_PLAY to the running service, and the also check confirms
        // that before the intent is delivered.
        service.onStartCommand(shadowOf(app).nextStartedService.also { assertEquals(RadioService.ACTION_PLAY, it.action) }, 0, 3)
        untilPlaying(player)
        service.onStartCommand(action(1), 0, 4)
        // Stop removes the notification and leaves the player idle.
        assertEquals(null, notifications.getNotification(45881))
        assertEquals(Player.STATE_IDLE, player.playbackState)

        val audio = app.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // A known non-zero volume lets the test check that unmuting brings back the level that was
        // there before.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 7, 0)
        val sound = home.findViewById<ImageView>(R.id.ivSound)
        sound.performClick()
        waitUntil { shadowOf(sound.drawable).createdFromResId == R.drawable.ic_sound_off }
        // Muting sets the music stream to 0, and the second tap restores 7.
        assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_MUSIC))
        sound.performClick()
        assertEquals(7, audio.getStreamVolume(AudioManager.STREAM_MUSIC))
    }
}
