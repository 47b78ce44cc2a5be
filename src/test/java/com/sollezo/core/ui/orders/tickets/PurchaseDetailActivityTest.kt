/*
 * Opens an order's purchase details from its card menu. It checks the header fields, each seat row
 * and the terms link, which leaves the app through a view intent. The stub backend's order 1001
 * holds two seats, and Koin is stopped after the test.
 */
package com.sollezo.core.ui.orders.tickets

import android.content.Intent
import android.view.View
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
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "es-rMX-w360dp-h3000dp")
class PurchaseDetailActivityTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun aPurchasesDetailsListItsSeatsAndTotalsAndOpenItsTerms() {
        val main = openOrdersTab(stubBackend())
        main.popupOption("Charros de Jalisco vs. Tomateros de Culiacán", "Detalles de la compra")
        main.awaitKept(1001)
        val details = follow(PurchaseDetailActivity::class.java)
        // The seat list fills after loading, so both rows must be laid out before any field is
        // read.
        waitUntil { details.findViewById<RecyclerView>(R.id.rvSeats).childCount == 2 }
        fun text(id: Int) = details.findViewById<TextView>(id).text.toString()
        assertEquals("Charros de Jalisco vs. Tomateros de Culiacán", text(R.id.tvName))
        assertEquals("1001", text(R.id.tvOrder))
        assertEquals("Pagado", text(R.id.tvStatus))
        assertEquals("$900.00", text(R.id.tvTotal))
        val seats = details.findViewById<RecyclerView>(R.id.rvSeats)
        // visibleTexts gives a row's texts in screen order: seat, section, price. The row's price
        // has a space after the dollar sign, unlike the header total.
        assertEquals(listOf("Asiento 105-F-12", "Preferente · 105", "$ 450.00"), visibleTexts(seats.getChildAt(0)))
        assertEquals("Asiento 105-F-13", visibleTexts(seats.getChildAt(1)).first())

        details.findViewById<View>(R.id.tvTermsAndConditionsLink).performClick()
        // Robolectric catches the tap as a started intent, so no browser opens; only the intent's
        // action and target are checked.
        val terms = shadowOf(details).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, terms.action)
        assertEquals("https://docs.example/terminos", terms.dataString)
    }
}
