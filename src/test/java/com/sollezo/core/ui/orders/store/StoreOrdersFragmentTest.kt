/*
 * Checks the store side of the Orders screen. With a store id set as a Koin property before the
 * tab opens, a second tab appears; it lists the store's orders, opens one order's details, and its
 * email button starts a mail intent. Koin is stopped after the test.
 */
package com.sollezo.core.ui.orders.store

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.prilero.charros.testing.stubBackend
import com.prilero.charros.testing.visibleTexts
import com.prilero.charros.testing.waitUntil
import com.sollezo.core.R
import com.sollezo.core.ui.orders.follow
import com.sollezo.core.ui.orders.openOrdersTab
import com.sollezo.core.ui.orders.withText
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "es-rMX-w360dp-h3000dp")
class StoreOrdersFragmentTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun aTeamWithAStoreShowsItsOrdersAndTheirDetails() {
        // The team's configuration names its store, as a module's properties do at start
        GlobalContext.get().setProperty("STORE_ID", "charros-store")
        val main = openOrdersTab(stubBackend())
        val tabs = main.findViewById<TabLayout>(R.id.tabLayout)
        // The tab titles are read by index, so the assertion checks both how many tabs there are
        // and their order.
        assertEquals(listOf("Boletos", "Tienda"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        tabs.getTabAt(1)!!.select()
        val list = main.findViewById<RecyclerView>(R.id.rvStoreOrders)
        waitUntil { list.withText(R.id.tvReference, "Pedido: TD-10452") != null }
        // Texts that start with two digits and a space are dropped before comparing, so the
        // assertion covers only the rest. "$1249.00" starts with a dollar sign and stays in.
        assertEquals(listOf("Pedidos en curso", "Pedido: TD-10452", "Pagado", "$1249.00", "Últimos pedidos"),
            visibleTexts(list).filter { !it.matches(Regex("\\d\\d .*")) })

        // The section heading is the first row, so the order itself is tapped at index 1.
        list.getChildAt(1).performClick()
        val details = follow(OrderDetailsActivity::class.java)
        fun text(id: Int) = details.findViewById<TextView>(id).text.toString()
        assertEquals("No. de Pedido: TD-10452", text(R.id.tvOrderNumber))
        assertEquals("$1249.00", text(R.id.tvTotal))
        assertTrue("Jersey local" in visibleTexts(details.findViewById(R.id.rvOrderProducts)))
        assertTrue("Tienda Charros" in text(R.id.tvStoreContactMessage))

        details.findViewById<View>(R.id.btnSendEmail).performClick()
        // Robolectric records the started intent instead of opening a mail app, so the test reads
        // it back and checks its action and target.
        val mail = shadowOf(details).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto:tienda@example.com", mail.dataString)
    }
}
