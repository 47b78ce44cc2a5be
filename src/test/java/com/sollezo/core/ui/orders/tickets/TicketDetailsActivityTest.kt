/*
 * Checks the ticket page that opens from an order's card: a dynamic code decoded with a seed, a
 * plain barcode, the date line, the hidden wallet button, and a ticket whose order has no seats.
 * openTicket does the shared path. It lets a test change the stub's data first, taps the card,
 * follows TicketDetailsActivity and waits for the chosen ticket's page. The dynamic-code test also
 * checks the window for full brightness and the secure flag.
 */
package com.sollezo.core.ui.orders.tickets

import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import com.prilero.charros.testing.stubBackend
import com.prilero.charros.testing.waitUntil
import com.sollezo.core.R
import com.sollezo.core.models.UserEventsTickets
import com.sollezo.core.ui.orders.awaitKept
import com.sollezo.core.ui.orders.follow
import com.sollezo.core.ui.orders.openDynamicCode
import com.sollezo.core.ui.orders.openOrdersTab
import com.sollezo.core.ui.orders.orderCard
import com.sollezo.core.ui.orders.qrText
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.StubServer
import stubserver.core
import com.google.gson.JsonArray
import android.os.Looper
import java.time.Duration
import kotlin.math.abs

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "es-rMX-w360dp-h3000dp")
class TicketDetailsActivityTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * Taps order [orderId] of [eventName] in the Orders tab (after [seed] changes the stand-in's data) and gives the
     * page of ticket [ticketId] once its code shows, and the order's card.
     */
    private fun openTicket(eventName: String, orderId: Int, ticketId: Int, seed: (StubServer) -> Unit = {}): Triple<TicketDetailsActivity, View, View> {
        // The seed runs on the stub before the tab opens, so the screens read the changed data
        // from the start.
        val main = openOrdersTab(stubBackend().also(seed), eventName)
        val card = main.orderCard(eventName)!!
        card.performClick()
        main.awaitKept(orderId)
        val details = follow(TicketDetailsActivity::class.java)
        lateinit var page: View
        waitUntil {
            // Several ticket pages may exist at once; the wanted one is picked by the ticket id in
            // its serialized arguments.
            val fragment = details.supportFragmentManager.fragments.filterIsInstance<TicketFragment>().firstOrNull {
                (it.requireArguments().getSerializable(TicketFragment.ARG_TICKET) as UserEventsTickets).id == ticketId
            }
            // page is assigned only once the code image has a drawable, and waitUntil returns only
            // after that, so page is always set by the time it is returned.
            fragment?.view?.findViewById<ImageView>(R.id.ivBarcode)?.drawable?.also { page = fragment.requireView() } != null
        }
        return Triple(details, page, card)
    }

    @Test
    fun aDynamicCodeSealsTheTicketsCodeWithTheClockAndRotatesAtFullBrightness() {
        val (details, page) = openTicket("Charros de Jalisco vs. Tomateros de Culiacán", 1001, 80011)
        val seed = "Qm7Lx2Rv9Tp4Kc8Wz1Hn6Yd3Fs5Gb0Ja"
        val shown = page.findViewById<ImageView>(R.id.ivBarcode).qrText()
        val (code, time) = openDynamicCode(shown, seed).split("+")
        assertEquals("CHR1001A9001", code)
        // The time part counts seconds since the epoch and must lie within a minute of the test's
        // own clock.
        assertTrue(abs(time.toLong() - System.currentTimeMillis() / 1000) < 60)
        // The text under the code shows the ticket id, not the sealed code.
        assertEquals("80011", page.findViewById<TextView>(R.id.tvBarcode).text.toString())
        assertEquals(WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL, details.window.attributes.screenBrightness)
        assertTrue(details.window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE != 0)

        // Advancing the main looper's clock fifteen seconds runs any scheduled rotation without a
        // real wait. The new image must differ while the code before the plus stays the same.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15))
        val next = page.findViewById<ImageView>(R.id.ivBarcode).qrText()
        assertNotEquals(shown, next)
        assertEquals("CHR1001A9001", openDynamicCode(next, seed).substringBefore("+"))
    }

    @Test
    fun aStaticCodeShowsAsItIsAndTheWalletButtonStaysHiddenWithoutWallet() {
        val (_, page, card) = openTicket("Charros de Jalisco vs. Cañeros de Los Mochis", 1004, 80051)
        // The ticket's date line reads the day the list gives, and the list's 07:05 p. m. as 19:05 (ICU spaces made plain)
        val (weekday, day, month, hour) = listOf(R.id.tvDate2, R.id.tvDateNumber, R.id.tvDate1, R.id.tvDateHour)
            .map { card.findViewById<TextView>(it).text.toString().replace(Regex("\\h"), " ") }
        // day.toInt() drops a leading zero, so a card day of 07 reads as 7 on the page. Pairing
        // both strings checks the page's 24-hour time and the card's 12-hour time in one
        // assertion.
        assertEquals("$weekday ${day.toInt()} $month , 19:05 hrs" to "07:05 p. m.", page.findViewById<TextView>(R.id.tvEventDate).text.toString() to hour)
        // A static code is shown as the raw barcode, with no seed or time added.
        assertEquals("7504100093017", page.findViewById<ImageView>(R.id.ivBarcode).qrText())
        assertEquals("7504100093017", page.findViewById<TextView>(R.id.tvBarcode).text.toString())
        assertFalse(page.findViewById<View>(R.id.clGoogleWallet).isShown)
    }

    @Test
    fun aTicketOfAnOrderWithoutSeatsStillShowsItsCode() {
        val (_, page) = openTicket("Charros de Jalisco vs. Cañeros de Los Mochis", 1004, 80051) { stub ->
            stub.core().orders.first { it["id"].asInt == 1004 }.add("seats", JsonArray())
        }
        assertEquals("7504100093017", page.findViewById<TextView>(R.id.tvBarcode).text.toString())
    }
}
