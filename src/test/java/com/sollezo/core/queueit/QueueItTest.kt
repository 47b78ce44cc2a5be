/*
 * Follows an event sale behind a QueueIt waiting room, from the Tickets tab to the purchase's end,
 * against the backend from stubBackend() with the seeded user signed in. Each screen the app asks
 * for is started with startRequested, which takes the last requested intent, so the steps must run
 * in this order. The loader finishing signals that the queue let the buyer through and stored a
 * token. The test reads that token, then expects it removed both on the server and on the device
 * once the purchase reaches its summary.
 */
package com.sollezo.core.queueit

import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.prilero.charros.testing.launchApp
import com.prilero.charros.testing.signInSeedUser
import com.prilero.charros.testing.stubBackend
import com.prilero.charros.testing.waitUntil
import com.sollezo.core.ui.startRequested
import com.sollezo.core.ui.tapRow
import com.sollezo.tickets.R
import com.sollezo.tickets.models.PurchaseStep
import com.sollezo.tickets.ui.events.EventDetailsActivity
import com.sollezo.tickets.ui.events.EventSkeletonLoaderActivity
import com.sollezo.tickets.ui.purchase.PurchaseActivity
import com.sollezo.tickets.viewmodels.PurchaseViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubserver.core

/** An event sold behind a Queue-it waiting room, opened from the Tickets tab, and the purchase's end removing the session. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "es-rMX-w360dp-h3200dp")
class QueueItTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun theEventOpensOnceTheQueueLetsTheBuyerThroughAndThePurchasesEndRemovesTheSession() {
        val stub = stubBackend()
        signInSeedUser(stub)
        val app = RuntimeEnvironment.getApplication()
        val main = launchApp()
        main.findViewById<View>(com.prilero.charros.R.id.menu_tickets).performClick()
        main.tapRow(R.id.rvEvents, "Charros vs Águilas de Mexicali")

        val loader = startRequested<EventSkeletonLoaderActivity>()
        waitUntil { loader.isFinishing }
        // tokenExists gives the stored queue id, or null once it is gone; the !! fails the test
        // here if the queue left none.
        val queueId = QueueIt().tokenExists(app)!!
        val details = startRequested<EventDetailsActivity>()
        assertEquals("Charros vs Águilas de Mexicali", details.findViewById<TextView>(R.id.tvEventTitle).text.toString())

        details.findViewById<View>(R.id.eventActionButton).performClick()
        val purchase = startRequested<PurchaseActivity>()
        waitUntil { purchase.supportFragmentManager.findFragmentById(R.id.purchaseContainer) != null }
        // The payment's outcome: the purchase reaches its summary.
        ViewModelProvider(purchase)[PurchaseViewModel::class.java].purchaseStep.value = PurchaseStep.PurchaseSummary
        // The removed session is recorded as the user's public key and the queue id joined by a
        // slash.
        waitUntil { "pk_5f2c9a7e1b3d4c8a/$queueId" in stub.core().removedQueueSessions }
        // The token stored on the device must be gone as well, not only the server's session.
        assertNull(QueueIt().tokenExists(app))
    }
}
