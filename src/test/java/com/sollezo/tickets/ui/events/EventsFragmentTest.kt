/*
 * Holds the helpers that the tickets UI tests share, plus a test of the events list. startTickets
 * restarts Koin as the app does, with an optional signed-in user. openTicketsTab hosts
 * EventsFragment and waits for its rows, and tapEvent and eventsDialog act on that tab. The test
 * reads each row's name and badge, then follows the choice between pre-sale and general sale
 * through to the login prompt.
 */
package com.sollezo.tickets.ui.events

import android.app.Application
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.prilero.charros.testing.stubBackend
import com.prilero.charros.testing.waitUntil
import com.sollezo.core.lifecycle.startSollezo
import com.sollezo.core.repositories.SessionRepository
import com.sollezo.tickets.R
import com.sollezo.tickets.di.getSollezoTicketsModule
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Starts Koin as the app does, against the stand-in; with [publicKey] that user is signed in. */
fun startTickets(publicKey: String? = null) {
    // Stopping Koin first lets tests call this again without Koin refusing a second start.
    // stubBackend runs before startSollezo, so the modules are built after it.
    stopKoin()
    stubBackend()
    RuntimeEnvironment.getApplication().startSollezo(
        teamID = 6, teamName = "Charros de Jalisco", applicationBuildCode = "118", appName = "Charros de Jalisco",
        sollezoModules = listOf(getSollezoTicketsModule("Charros de Jalisco")),
    )
    // The login call is awaited with runBlocking before startTickets returns.
    publicKey?.let { key -> runBlocking { GlobalContext.get().get<SessionRepository>().getUserPurchasesLogin(key) } }
}

/** The Tickets tab as MainActivity shows it: the events list with its toolbar. */
fun openTicketsTab(): AppCompatActivity {
    val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
    controller.get().setTheme(com.prilero.charros.R.style.Theme_Charros)
    val activity = controller.setup().get()
    activity.supportFragmentManager.beginTransaction().add(android.R.id.content, EventsFragment.newInstance(true)).commitNow()
    val list = activity.findViewById<RecyclerView>(R.id.rvEvents)
    // Eight rows is the full list, so this also waits until all of them are laid out. The tall
    // screen in the tests' @Config leaves room for every row.
    waitUntil { list.childCount == 8 }
    return activity
}

/** Taps the row of the event named [name]. */
fun AppCompatActivity.tapEvent(name: String) {
    // first throws if no laid-out row has exactly that name.
    findViewById<RecyclerView>(R.id.rvEvents).children.first { it.findViewById<TextView>(R.id.tvEventName).text == name }.performClick()
}

/** The dialog the events list shows, once shown. */
fun AppCompatActivity.eventsDialog(): DialogFragment {
    val fragment = supportFragmentManager.fragments.first { it is EventsFragment }
    // The fragment shows its dialogs through its child fragment manager, so they are looked for
    // there and not in the activity's manager.
    waitUntil { fragment.childFragmentManager.fragments.any { it is DialogFragment } }
    // last returns the most recently added dialog, which lets a caller tell a replacement dialog
    // from the one it replaced.
    return fragment.childFragmentManager.fragments.filterIsInstance<DialogFragment>().last()
}

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w360dp-h3200dp")
class EventsFragmentTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun theTicketsTabListsTheEventsWithTheirBadgesAndAsksForLoginBeforeThePreSale() {
        startTickets()
        val activity = openTicketsTab()

        val rows = activity.findViewById<RecyclerView>(R.id.rvEvents).children.map { row ->
            val badge = row.findViewById<TextView>(R.id.tvStatus).takeIf { row.findViewById<android.view.View>(R.id.statusCard).isVisible }
            row.findViewById<TextView>(R.id.tvEventName).text.toString() to badge?.text?.toString()
        }.toList()
        assertEquals(
            listOf(
                "Charros vs Venados de Mazatlán" to "Agotado",
                "Charros vs Águilas de Mexicali" to null,
                "Charros vs Algodoneros de Guasave" to "Cancelado",
                "Charros vs Caimanes de Barranquilla" to null,
                "Charros vs Naranjeros de Hermosillo" to "Preventa",
                "Charros vs Tomateros de Culiacán" to "Próximamente",
                "Charros vs Yaquis de Obregón" to null,
                "Cena de gala Charros" to null,
            ),
            rows,
        )

        // Pre-sale and general sale are both open: the user chooses, and the pre-sale asks for a login first.
        activity.tapEvent("Charros vs Naranjeros de Hermosillo")
        // This event has both sales open, so a choice dialog appears instead of a new screen.
        val choice = activity.eventsDialog()
        assertEquals("Venta general", choice.requireView().findViewById<Button>(com.sollezo.core.R.id.btnNegative).text)
        choice.requireView().findViewById<Button>(com.sollezo.core.R.id.btnPositive).performClick()
        // Identity, not equality, tells the login prompt apart from the choice dialog it replaces.
        // startTickets signed no user in here.
        waitUntil { activity.eventsDialog() !== choice }
        assertEquals("Inicia sesión para acceder a la preventa.",
            activity.eventsDialog().requireView().findViewById<TextView>(com.sollezo.core.R.id.tvMessage).text.toString())
    }
}
