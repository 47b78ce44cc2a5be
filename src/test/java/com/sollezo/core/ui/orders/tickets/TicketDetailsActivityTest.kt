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

    /** Taps order [orderId] of [eventName] in the Orders tab and gives the page of ticket [ticketId] once its code shows. */
    private fun openTicket(eventName: String, orderId: Int, ticketId: Int): Pair<TicketDetailsActivity, View> {
        val main = openOrdersTab(stubBackend(), eventName)
        main.orderCard(eventName)!!.performClick()
        main.awaitKept(orderId)
        val details = follow(TicketDetailsActivity::class.java)
        lateinit var page: View
        waitUntil {
            val fragment = details.supportFragmentManager.fragments.filterIsInstance<TicketFragment>().firstOrNull {
                (it.requireArguments().getSerializable(TicketFragment.ARG_TICKET) as UserEventsTickets).id == ticketId
            }
            fragment?.view?.findViewById<ImageView>(R.id.ivBarcode)?.drawable?.also { page = fragment.requireView() } != null
        }
        return details to page
    }

    @Test
    fun aDynamicCodeSealsTheTicketsCodeWithTheClockAndRotatesAtFullBrightness() {
        val (details, page) = openTicket("Charros de Jalisco vs. Tomateros de Culiacán", 1001, 80011)
        val seed = "Qm7Lx2Rv9Tp4Kc8Wz1Hn6Yd3Fs5Gb0Ja"
        val shown = page.findViewById<ImageView>(R.id.ivBarcode).qrText()
        val (code, time) = openDynamicCode(shown, seed).split("+")
        assertEquals("CHR1001A9001", code)
        assertTrue(abs(time.toLong() - System.currentTimeMillis() / 1000) < 60)
        assertEquals("80011", page.findViewById<TextView>(R.id.tvBarcode).text.toString())
        assertEquals(WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL, details.window.attributes.screenBrightness)
        assertTrue(details.window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE != 0)

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15))
        val next = page.findViewById<ImageView>(R.id.ivBarcode).qrText()
        assertNotEquals(shown, next)
        assertEquals("CHR1001A9001", openDynamicCode(next, seed).substringBefore("+"))
    }

    @Test
    fun aStaticCodeShowsAsItIsAndTheWalletButtonStaysHiddenWithoutWallet() {
        val (_, page) = openTicket("Charros de Jalisco vs. Cañeros de Los Mochis", 1004, 80051)
        assertEquals("7504100093017", page.findViewById<ImageView>(R.id.ivBarcode).qrText())
        assertEquals("7504100093017", page.findViewById<TextView>(R.id.tvBarcode).text.toString())
        assertFalse(page.findViewById<View>(R.id.clGoogleWallet).isShown)
    }
}
