/*
 * Checks deleting a saved card. The test signs in the stub's seed user and opens the cards screen
 * from the Account tab. At first no card is chosen and erase is off. Choosing the second card and
 * confirming in the alert removes that card from the list and from the stub's data. Koin is
 * stopped after the test.
 */
package com.sollezo.core.ui.profile

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.prilero.charros.testing.launchApp
import com.prilero.charros.testing.signInSeedUser
import com.prilero.charros.testing.stubBackend
import com.prilero.charros.testing.visibleTexts
import com.prilero.charros.testing.waitUntil
import com.sollezo.core.R
import com.sollezo.core.ui.dialogs.BMGenericDialogFragment
import com.sollezo.core.ui.openAccount
import com.sollezo.core.ui.shown
import com.sollezo.core.ui.startRequested
import com.sollezo.core.ui.tapAccountRow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubserver.core

/** The saved cards the Account tab opens: one chosen and deleted. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "es-rMX-w360dp-h1000dp")
class BMUserCardsActivityTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun aChosenCardIsDeletedOnceConfirmed() {
        val stub = stubBackend()
        signInSeedUser(stub)
        val main = launchApp()
        main.openAccount("Mis tarjetas")
        main.tapAccountRow("Mis tarjetas")
        val cards = startRequested<BMUserCardsActivity>()
        val list = cards.findViewById<RecyclerView>(R.id.rvCards)
        waitUntil { list.childCount == 2 }
        // visibleTexts flattens both rows into masked-number and expiry pairs, in list order.
        assertEquals(listOf("424242XXXXXX4242", "12/29", "555555XXXXXX4444", "06/28"), visibleTexts(list))
        val erase = cards.findViewById<View>(R.id.btnEraseCard)
        assertFalse("no card is chosen yet", erase.isEnabled)

        list.getChildAt(1).performClick()
        erase.performClick()
        // The alert is a dialog fragment shown after the tap returns, so the test waits until it
        // has a view.
        waitUntil { cards.supportFragmentManager.findFragmentByTag(BMGenericDialogFragment.TAG)?.view != null }
        val alert = cards.supportFragmentManager.findFragmentByTag(BMGenericDialogFragment.TAG)!!.requireView()
        // The message carries the second card's last four digits, which ties the alert to the
        // chosen card.
        assertTrue(alert.findViewById<TextView>(R.id.tvMessage).text.contains("4444"))
        alert.findViewById<View>(R.id.btnPositive).performClick()

        waitUntil { list.childCount == 1 }
        assertEquals(listOf("424242XXXXXX4242", "12/29"), visibleTexts(list))
        // Only card 31 remains in the stub, so the delete reached the backend and not just the
        // list.
        assertEquals(listOf(31), stub.core().cards.map { it["id"].asInt })
        // With the chosen card gone nothing is selected, so erase turns off again.
        assertFalse(cards.findViewById<View>(R.id.btnEraseCard).isEnabled)
    }
}
