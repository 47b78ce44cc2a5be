/*
 * Runs the pre-sale path for a signed-in user. Choosing the pre-sale for an event opens
 * PreSaleActivity, which sends the user to AddPreSaleTicketActivity because no ticket is
 * registered yet. The form's result is handed back, after which the registered ticket is listed
 * and Continue starts the purchase for event 503.
 */
package com.sollezo.tickets.ui.presale

import android.app.Activity
import android.app.Application
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.prilero.charros.testing.waitUntil
import com.sollezo.tickets.R
import com.sollezo.tickets.models.PurchaseInput
import com.sollezo.tickets.ui.events.eventsDialog
import com.sollezo.tickets.ui.events.openTicketsTab
import com.sollezo.tickets.ui.events.startTickets
import com.sollezo.tickets.ui.events.tapEvent
import com.sollezo.tickets.ui.purchase.PurchaseActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w360dp-h3200dp")
class PreSaleActivityTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun aSeasonTicketRegisteredForThePreSaleIsListedAndLeadsToThePurchase() {
        startTickets(publicKey = "pk_5f2c9a7e1b3d4c8a")
        val tab = openTicketsTab()
        tab.tapEvent("Charros vs Naranjeros de Hermosillo")
        tab.eventsDialog().requireView().findViewById<Button>(com.sollezo.core.R.id.btnPositive).performClick()

        // With no pre-sale ticket yet, the pre-sale screen opens the form to register one.
        val preSale = Robolectric.buildActivity(PreSaleActivity::class.java, shadowOf(tab).nextStartedActivity).setup().get()
        // peekNextStartedActivity checks without consuming, so the launch can still be taken next
        // and its intent reused for the result.
        waitUntil { shadowOf(preSale).peekNextStartedActivity() != null }
        val formIntent = shadowOf(preSale).nextStartedActivity
        val form = Robolectric.buildActivity(AddPreSaleTicketActivity::class.java, formIntent).setup().get()
        val options = form.findViewById<RecyclerView>(R.id.rvPreSaleOptions)
        // The form loads a single option row, and the value is typed into that row's field.
        waitUntil { options.childCount == 1 }
        options.getChildAt(0).findViewById<EditText>(R.id.tiOption).setText("ABN9001001")
        form.findViewById<Button>(R.id.btnAdd).performClick()
        waitUntil { form.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(form).resultCode)

        // receiveResult needs the exact intent that was started in order to route the result to
        // PreSaleActivity. Null data is enough here, because only the result code is checked.
        shadowOf(preSale).receiveResult(formIntent, Activity.RESULT_OK, null)
        val tickets = preSale.findViewById<RecyclerView>(R.id.rvPreSaleTickets)
        waitUntil { tickets.childCount == 1 }
        assertEquals("Palcos - Palco Home - A1", tickets.getChildAt(0).findViewById<TextView>(R.id.tvSeatInfo).text.toString())
        assertEquals("2/2", tickets.getChildAt(0).findViewById<TextView>(R.id.tvAvailableTickets).text.toString())

        preSale.findViewById<Button>(R.id.btnContinue).performClick()
        val started = shadowOf(preSale).nextStartedActivity
        @Suppress("DEPRECATION")
        assertEquals(PurchaseInput("503", true), started.getSerializableExtra("PURCHASE_INPUT"))
        val purchase = Robolectric.buildActivity(PurchaseActivity::class.java, started).setup().get()
        // The purchase must reach its first step fragment, not merely be launched.
        waitUntil { purchase.supportFragmentManager.findFragmentById(R.id.purchaseContainer) != null }
    }
}
