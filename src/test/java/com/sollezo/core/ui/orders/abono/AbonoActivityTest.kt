/*
 * Drives the season-pass screens end to end under Robolectric against the stub backend, stopping
 * Koin after each test so the next one starts its own context. The first test taps the pass's card
 * and follows AbonoActivity, reads its code and three figures, then follows the rankings screen
 * and its help fragment. The second test goes through the pass's transfer option, the seat picker
 * and the transfer screen, then checks the orders the stub holds. Each step polls with waitUntil
 * because the views fill in after the tap returns.
 */
package com.sollezo.core.ui.orders.abono

import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.prilero.charros.testing.stubBackend
import com.prilero.charros.testing.visibleTexts
import com.prilero.charros.testing.waitUntil
import com.sollezo.core.R
import com.sollezo.core.ui.orders.awaitKept
import com.sollezo.core.ui.orders.follow
import com.sollezo.core.ui.orders.heldOrders
import com.sollezo.core.ui.orders.openDynamicCode
import com.sollezo.core.ui.orders.openOrdersTab
import com.sollezo.core.ui.orders.orderCard
import com.sollezo.core.ui.orders.popupOption
import com.sollezo.core.ui.orders.qrText
import com.sollezo.core.ui.orders.tickets.TransferFragment
import com.sollezo.core.ui.orders.waitAsTimePasses
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "es-rMX-w360dp-h3000dp")
class AbonoActivityTest {

    private val pass = "Abono Temporada 2025-2026"

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun theSeasonPassShowsTheNextGamesCodeAndItsRankings() {
        val main = openOrdersTab(stubBackend(), pass)
        main.orderCard(pass)!!.performClick()
        main.awaitKept(1003)
        val abono = follow(AbonoActivity::class.java)
        // The code image is set only once the screen's data has loaded, so the test polls for a
        // drawable before reading the code out of it.
        waitUntil { abono.findViewById<ImageView>(R.id.ivQrCode)?.drawable != null }
        fun text(id: Int) = abono.findViewById<TextView>(id).text.toString()
        assertEquals("Charros de Jalisco vs. Águilas de Mexicali", text(R.id.tvEventName))
        val code = abono.findViewById<ImageView>(R.id.ivQrCode).qrText()
        // The decoded text has the form code+time, as the ticket test splits it; only the part
        // before the plus is compared, since the time part follows the clock.
        assertEquals("CHRABN601P2A1", openDynamicCode(code, "Vb2Nq8Zt5Lw1Xe7Pk4Rc9Hj6Ms3Df0Ga").substringBefore("+"))
        assertEquals(listOf("17", "42", "75%"), listOf(text(R.id.tvPositionValue), text(R.id.tvAchievementsValue), text(R.id.tvAttendanceValue)))

        abono.findViewById<View>(R.id.achievementsWrapper).performClick()
        val rankings = follow(AchievementsActivity::class.java)
        val list = rankings.findViewById<RecyclerView>(R.id.rvActivityStars)
        waitUntil { list.childCount == 1 }
        // The rankings screen must repeat the same position and achievement counts, 17 and 42,
        // that the pass screen showed.
        assertEquals(listOf("17", "42"), listOf(R.id.tvPositionValue, R.id.tvStarsValue).map { rankings.findViewById<TextView>(it).text.toString() })
        assertTrue("Llegada puntual" in visibleTexts(list))

        rankings.findViewById<View>(R.id.tvHowItWorks).performClick()
        // The help fragment may be swapped in after the click returns, so the test polls the
        // container instead of reading it at once.
        waitUntil { rankings.supportFragmentManager.findFragmentById(R.id.achievementsContainer) is AchievementsFAQFragment }
        val faq = visibleTexts(rankings.findViewById(R.id.achievementsContainer))
        assertTrue(faq.containsAll(listOf("Asistencia", "Puntualidad", "Mercado secundario", "Transferencias")))
    }

    @Test
    fun theSeasonPassChangesOwnerOnceTheSlideConfirmsIt() {
        val main = openOrdersTab(stubBackend(), pass)
        main.popupOption(pass, "Transferir abono")
        val select = follow(TransferAbonoSelectActivity::class.java)
        waitUntil { select.findViewById<RecyclerView>(R.id.rvSeats).childCount == 1 }
        select.findViewById<RecyclerView>(R.id.rvSeats).getChildAt(0).performClick()
        select.findViewById<View>(R.id.btnTransfer).performClick()
        main.awaitKept(1003)
        val transfer = follow(TransferFragment::class.java)

        transfer.findViewById<EditText>(R.id.otpPhone).setText("3398765432")
        transfer.findViewById<CheckBox>(R.id.circlecheck).performClick()
        transfer.findViewById<View>(R.id.btnSend).performClick()
        // The send tap opens a dialog with a slide control; ownership changes only after that
        // control is tapped.
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.slideToActBtn).performClick()
        waitAsTimePasses { transfer.isFinishing }
        // Every ticket across the pass's events, two in all, must name the same recipient, so the
        // whole pass moves in one transfer.
        val tickets = heldOrders().first { it.id == 1003 }.events.flatMap { it.tickets }
        assertEquals(listOf("Luis Ramírez", "Luis Ramírez"), tickets.map { it.transferTo })
    }
}
