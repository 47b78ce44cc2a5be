/*
 * Starts the app the way Android does, checking that the manifest's application is
 * CharrosApplication and that its launcher intent opens MainActivity. It then walks the bottom
 * tabs and waits on each for a text from the stubbed backend. One test signs a seed user in first.
 * Another checks that Home's league button moves to the Results tab. The stub server is made
 * before each test so a test can prepare it before launch().
 */
package com.prilero.charros.ui.main

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.prilero.charros.CharrosApplication
import com.prilero.charros.R
import com.prilero.charros.testing.settle
import com.prilero.charros.testing.signInSeedUser
import com.prilero.charros.testing.stubBackend
import com.prilero.charros.testing.visibleTexts
import com.prilero.charros.testing.waitUntil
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
import org.robolectric.annotation.Config
import stubserver.StubServer

/** The app as Android starts it here: the manifest's application, then its launcher activity and the five tabs. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "es-rMX")
class MainActivityTest {

    /**
     * Kept so a test can act on the server, such as signing in a user, before the activity starts.
     */
    private lateinit var stub: StubServer

    @Before
    fun setUp() {
        stub = stubBackend()
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * Reads the package's launcher intent and checks its target, so the test breaks if the
     * manifest's entry point changes.
     */
    private fun launch(): MainActivity {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is CharrosApplication)
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(MainActivity::class.java.name, launch.component!!.className)
        return Robolectric.buildActivity(MainActivity::class.java, launch).setup().get()
    }

    /** Taps the [tab] and waits until its screen shows [text]; gives what the screen shows. */
    private fun MainActivity.open(tab: Int, text: String): List<String> {
        // Clicking the menu item's view switches the tab as a user's tap would; the screen is then
        // read from the shared container.
        findViewById<View>(tab).performClick()
        val screen = findViewById<View>(R.id.container)
        // A timeout becomes an AssertionError that lists what the screen did show, keeping the
        // cause.
        runCatching { waitUntil { text in visibleTexts(screen) } }
            .onFailure { throw AssertionError("\"$text\" not shown in ${visibleTexts(screen)}", it) }
        return visibleTexts(screen)
    }

    @Test
    fun eachTabShowsItsScreenWithTheBackendsData() {
        val activity = launch()
        // The news pages follow the home's own four items: scrolls through the feed until one shows
        val feed = activity.findViewById<RecyclerView>(R.id.rvHome)
        // Starts past the four home items and wraps with the modulo; maxOf(1, …) guards an empty
        // adapter.
        var position = 4
        waitUntil {
            feed.scrollToPosition(position++ % maxOf(1, feed.adapter!!.itemCount))
            "Luis Juárez, jugador de la semana" in visibleTexts(feed)
        }
        activity.open(R.id.menu_results, "Estadio Panamericano")
        activity.open(R.id.menu_tickets, "Charros vs Venados de Mazatlán")
        activity.open(R.id.menu_orders, "Aún no tienes compras")
        activity.open(R.id.menu_account, "Inicia sesión")
    }

    @Test
    fun aSignedInUserSeesHerOrdersAndHerAccount() {
        // The user is signed in on the server before launch, so the first requests already see
        // her.
        signInSeedUser(stub)
        val activity = launch()
        activity.open(R.id.menu_orders, "Charros de Jalisco vs. Tomateros de Culiacán")
        activity.open(R.id.menu_account, "Ana Torres")
        // The tab asks for the user again as it opens; its answer, and the account screen it puts in place, land here
        settle(activity.window.decorView)
        assertTrue("ana.torres@example.com" in visibleTexts(activity.findViewById(R.id.container)))
    }

    @Test
    fun aLeagueButtonOnHomeOpensResultsWithThatLeague() {
        val activity = launch()
        val feed = activity.findViewById<RecyclerView>(R.id.rvHome)
        // The button's row is bound asynchronously, so the test waits until the feed holds it.
        waitUntil { feed.findViewById<View>(R.id.lmbBtn) != null }
        feed.findViewById<View>(R.id.lmbBtn).performClick()
        waitUntil { "Liga Mexicana de Béisbol" in visibleTexts(activity.findViewById(R.id.container)) }
        // Besides the league's name on screen, the bottom navigation must now show Results as
        // selected.
        assertEquals(R.id.menu_results, activity.findViewById<BottomNavigationView>(R.id.navigation).selectedItemId)
    }
}
