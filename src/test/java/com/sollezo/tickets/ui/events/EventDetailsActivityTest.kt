/*
 * Follows an event from the Tickets tab to its details screen and then to the purchase screen.
 * Each activity is built from the intent the previous one started, because Robolectric records
 * launches instead of running them. openDetails passes through EventSkeletonLoaderActivity, which
 * must finish before the details intent can be read. buy returns the PurchaseInput carried in the
 * intent it started. One test covers an event on sale, the other an event behind an access code.
 */
package com.sollezo.tickets.ui.events

import android.app.Application
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.prilero.charros.testing.waitUntil
import com.sollezo.tickets.R
import com.sollezo.tickets.models.PurchaseInput
import com.sollezo.tickets.ui.purchase.PurchaseActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w360dp-h3200dp")
class EventDetailsActivityTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    /** Taps the event in the Tickets tab; the loader fetches it and its team's settings, then opens the details. */
    private fun AppCompatActivity.openDetails(name: String): EventDetailsActivity {
        tapEvent(name)
        // The loader is built from the tab's recorded launch. Once the loader is finishing, its
        // own recorded launch is the details intent.
        val loader = Robolectric.buildActivity(EventSkeletonLoaderActivity::class.java, shadowOf(this).nextStartedActivity).setup().get()
        waitUntil { loader.isFinishing }
        val opened = shadowOf(loader).nextStartedActivity
        return Robolectric.buildActivity(EventDetailsActivity::class.java, opened).setup().get()
    }

    /** Taps the buy button: the purchase screen opens on the input it reads and shows its first step. */
    private fun EventDetailsActivity.buy(): PurchaseInput {
        findViewById<TextView>(R.id.eventActionButton).performClick()
        val started = shadowOf(this).nextStartedActivity
        // Setting up PurchaseActivity and waiting for its first step fragment shows that the
        // intent is enough to start a purchase, not only that an intent was sent.
        val purchase = Robolectric.buildActivity(PurchaseActivity::class.java, started).setup().get()
        waitUntil { purchase.supportFragmentManager.findFragmentById(R.id.purchaseContainer) != null }
        @Suppress("DEPRECATION")
        return started.getSerializableExtra("PURCHASE_INPUT") as PurchaseInput
    }

    @Test
    fun anEventOnSaleOpensFromTheListWithItsTeamPageAndBuys() {
        startTickets()
        val details = openTicketsTab().openDetails("Charros vs Águilas de Mexicali")

        assertEquals("Charros vs Águilas de Mexicali", details.findViewById<TextView>(R.id.tvEventTitle).text.toString())
        // Only the text after the first ", " is compared.
        assertEquals("Zapopan", details.findViewById<TextView>(R.id.tvLocation).text.toString().substringAfter(", "))
        assertEquals("2", details.findViewById<TextView>(R.id.tvFaqsCount).text.toString())
        // The messages list fills after the screen opens, so its row count is polled.
        waitUntil { details.findViewById<RecyclerView>(R.id.rvMessages).childCount == 2 }
        assertEquals(4, details.findViewById<RecyclerView>(R.id.rvSocialMedial).adapter!!.itemCount)
        assertTrue(details.findViewById<android.view.View>(R.id.clTicketsBurn).isVisible)
        assertEquals("Quiero comprar boletos", details.findViewById<TextView>(R.id.eventActionButton).text.toString())

        // The second field is false for this general sale, while the pre-sale path in
        // PreSaleActivityTest gives true.
        assertEquals(PurchaseInput("501", false), details.buy())
    }

    @Test
    fun aProtectedEventRefusesAWrongPasswordAndOpensWithTheRightOne() {
        startTickets()
        val details = openTicketsTab().openDetails("Cena de gala Charros")
        val passwordBox = details.findViewById<android.view.View>(R.id.clPasswordRequired)
        assertTrue(passwordBox.isVisible)
        assertEquals("Acceso protegido", details.findViewById<TextView>(R.id.eventActionButton).text.toString())

        // The first code is refused: an error dialog opens, the password box stays visible, and
        // the action button starts nothing.
        details.findViewById<EditText>(R.id.etAccessCodeInput).setText("GALA2024")
        details.findViewById<android.view.View>(R.id.btnValidateAccessCode).performClick()
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals("La contraseña es incorrecta",
            ShadowDialog.getLatestDialog().findViewById<TextView>(com.sollezo.core.R.id.tvErrorModalTextDescription).text.toString())
        assertTrue(passwordBox.isVisible)
        details.findViewById<TextView>(R.id.eventActionButton).performClick()
        // nextStartedActivity returns null when nothing was launched, and that is how the test
        // proves the button is blocked.
        assertEquals(null, shadowOf(details).nextStartedActivity)

        details.findViewById<EditText>(R.id.etAccessCodeInput).setText("GALA2025")
        details.findViewById<android.view.View>(R.id.btnValidateAccessCode).performClick()
        waitUntil { !passwordBox.isVisible }
        val input = details.buy()
        assertEquals("506", input.eventID)
        // The access code handed to the purchase starts with "ACC-", so it differs from the code
        // that was typed.
        assertTrue(input.accessCode!!.startsWith("ACC-"))
    }
}
