/*
 * Uses the helpers in OrdersScreens to open the Orders tab for the seed user and check that it
 * splits active from past orders. Each card's popup offers options that depend on the order type,
 * and the test checks them. A purchase is then added to the backend and shown by a
 * pull-to-refresh, and the past tab is checked last. The checks rely on that order, because the
 * refresh must finish before the tab changes.
 */
package com.sollezo.core.ui.orders

import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.tabs.TabLayout
import com.prilero.charros.testing.stubBackend
import com.prilero.charros.testing.visibleTexts
import com.prilero.charros.testing.waitUntil
import com.sollezo.core.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubserver.core

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "es-rMX-w360dp-h3000dp")
class SollezoOrdersFragmentTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun theOrdersTabSplitsActiveAndPastOrdersOffersTheirOptionsAndRefreshes() {
        val stub = stubBackend()
        val main = openOrdersTab(stub)
        // container holds the whole Orders screen, including its header texts and tabs.
        val screen = main.findViewById<View>(com.prilero.charros.R.id.container)
        val active = visibleTexts(screen)
        assertTrue(active.any { it.startsWith("Compras activas\nAdministra tus compras") })
        assertTrue("Abono Temporada 2025-2026" in active)
        assertFalse("Charros de Jalisco vs. Naranjeros de Hermosillo" in active)

        // Opens a card's popup, reads its texts and dismisses it, so the next call's latest dialog
        // is its own popup.
        fun options(eventName: String): List<String> {
            main.orderCard(eventName)!!.findViewById<View>(R.id.ivMoreVertical).performClick()
            val dialog = ShadowDialog.getLatestDialog()
            return visibleTexts(dialog.window!!.decorView).also { dialog.dismiss() }
        }
        assertEquals(listOf("Detalles de la compra", "Transferir boletos"), options("Charros de Jalisco vs. Tomateros de Culiacán"))
        // Only the season pass adds the "Transferir abono" option.
        assertEquals(listOf("Detalles de la compra", "Transferir boletos", "Transferir abono"), options("Abono Temporada 2025-2026"))

        // The box office gives Ana a purchase; pulling the list down shows it
        with(stub.core()) {
            // The first unlinked entry is taken under the core's own lock, and its order is given
            // the seed user's public key as ownerKey.
            val entry = synchronized(this) { unlinked.removeAt(0) }
            orders += entry.getAsJsonObject("order").apply { addProperty("ownerKey", "pk_5f2c9a7e1b3d4c8a") }
        }
        val card = main.orderCard("Charros de Jalisco vs. Tomateros de Culiacán")!!
        // The nearest SwipeRefreshLayout above the card is the one that reloads the list.
        val refresh = generateSequence(card) { it.parent as? View }.filterIsInstance<SwipeRefreshLayout>().first()
        pullToRefresh(refresh)
        waitUntil { main.orderCard("Charros de Jalisco vs. Algodoneros de Guasave") != null }
        // Waiting for the refresh to end keeps the tab change below from overlapping it.
        waitUntil { !refresh.isRefreshing }

        (screen.findShown { it.id == R.id.tlMain } as TabLayout).getTabAt(1)!!.select()
        waitUntil { main.orderCard("Charros de Jalisco vs. Naranjeros de Hermosillo") != null }
        val past = visibleTexts(screen)
        assertTrue(past.any { it.startsWith("Compras pasadas\nHistorial de compras") })
        assertFalse("Abono Temporada 2025-2026" in past)
    }
}
