/*
 * Checks that the ticket-transfer option on a season pass lists the pass's games, and that tapping
 * one of them opens the seat picker for that game alone. It runs against the stub backend, waits
 * for each list to fill and stops Koin after the test.
 */
package com.sollezo.core.ui.orders.memberships

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.prilero.charros.testing.stubBackend
import com.prilero.charros.testing.visibleTexts
import com.prilero.charros.testing.waitUntil
import com.sollezo.core.R
import com.sollezo.core.ui.orders.awaitKept
import com.sollezo.core.ui.orders.follow
import com.sollezo.core.ui.orders.openOrdersTab
import com.sollezo.core.ui.orders.popupOption
import com.sollezo.core.ui.orders.tickets.TransferSelectActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "es-rMX-w360dp-h3000dp")
class MembershipEventsActivityTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun aMembershipListsItsGamesAndOpensTheChosenOnesSeats() {
        val main = openOrdersTab(stubBackend(), "Abono Temporada 2025-2026")
        main.popupOption("Abono Temporada 2025-2026", "Transferir boletos")
        main.awaitKept(1003)
        val games = follow(MembershipEventsActivity::class.java)
        val list = games.findViewById<RecyclerView>(R.id.rvMembershipTickets)
        waitUntil { list.childCount == 2 }
        // Rows hold other texts besides the event names; keeping only the texts with the titles'
        // common prefix leaves the two titles, in list order.
        val names = visibleTexts(list).filter { it.startsWith("Charros") }
        assertEquals(listOf("Charros de Jalisco vs. Águilas de Mexicali", "Charros de Jalisco vs. Venados de Mazatlán"), names)

        list.getChildAt(1).performClick()
        val seats = follow(TransferSelectActivity::class.java)
        waitUntil { seats.findViewById<RecyclerView>(R.id.rvTickets).childCount == 1 }
        // names[1] is the title of the tapped second row, so the seat screen must be headed by
        // that same game and list its single seat.
        assertEquals(names[1], seats.findViewById<TextView>(R.id.tvName).text.toString())
        assertTrue("P2-A-1" in visibleTexts(seats.findViewById(R.id.rvTickets)))
    }
}
