/*
 * Walks through the form for linking a purchase. An empty submit is refused with an error on the
 * code field. A filled submit links the purchase, confirms in a dialog, closes the form and adds
 * the purchase's card to the Orders tab. The test runs against the stub backend and stops Koin
 * afterwards.
 */
package com.sollezo.core.ui.orders.tickets

import android.view.View
import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout
import com.prilero.charros.testing.stubBackend
import com.prilero.charros.testing.waitUntil
import com.sollezo.core.R
import com.sollezo.core.ui.orders.follow
import com.sollezo.core.ui.orders.openOrdersTab
import com.sollezo.core.ui.orders.orderCard
import com.sollezo.core.ui.orders.tapInDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "es-rMX-w360dp-h3000dp")
class LinkPurchaseActivityTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun aPurchaseLinkedByItsCodeAndBarcodeJoinsTheOrders() {
        val main = openOrdersTab(stubBackend())
        LinkPurchaseActivity.start(main)
        val link = follow(LinkPurchaseActivity::class.java)
        link.findViewById<View>(R.id.btnSubmit).performClick()
        assertEquals("Ingresa el código de compra", link.findViewById<TextInputLayout>(R.id.tilPurchaseCode).error.toString())

        link.findViewById<EditText>(R.id.tiPurchaseCode).setText("CHR-7788")
        link.findViewById<EditText>(R.id.tiBarcode).setText("7788001")
        link.findViewById<View>(R.id.btnSubmit).performClick()
        // The error clears as soon as the submit is valid, before the success dialog is dismissed.
        assertNull(link.findViewById<TextInputLayout>(R.id.tilPurchaseCode).error)
        tapInDialog("Aceptar", showing = "Tu compra se vinculó correctamente.")
        waitUntil { link.isFinishing }
        // The new card appears only after the form has closed and the list has reloaded, so the
        // test polls for it.
        waitUntil { main.orderCard("Charros de Jalisco vs. Algodoneros de Guasave") != null }
    }
}
