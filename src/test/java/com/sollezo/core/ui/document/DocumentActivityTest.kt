/*
 * Covers two screens: a legal document opened from the Account tab, whose WebView must load a
 * given URL, and the FAQ list, whose categories and questions come from the stub backend. The FAQ
 * list only binds rows once it is laid out, so layOut runs on every poll and rows are read in
 * screen order with visibleTexts.
 */
package com.sollezo.core.ui.document

import android.app.Activity
import android.content.Intent
import android.view.View
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import com.prilero.charros.testing.launchApp
import com.prilero.charros.testing.signInSeedUser
import com.prilero.charros.testing.stubBackend
import com.prilero.charros.testing.visibleTexts
import com.prilero.charros.testing.waitUntil
import com.sollezo.core.R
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The legal documents the Account tab opens, and the frequently asked questions screen. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "es-rMX-w360dp-h1000dp")
class DocumentActivityTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    /** The screen laid out as a phone lays it out (Robolectric draws no frames by itself). */
    private fun Activity.layOut() {
        // The decor view is measured exactly at 1080 by 2400 pixels and laid out at that size, so
        // the RecyclerView binds the rows that fit.
        window.decorView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY))
        window.decorView.layout(0, 0, 1080, 2400)
    }

    @Test
    fun theTermsOpenInTheDocumentViewerWithTheirTitle() {
        signInSeedUser(stubBackend())
        val main = launchApp()
        main.openAccount("Términos y condiciones")
        main.tapAccountRow("Términos y condiciones")
        val document = startRequested<DocumentActivity>()
        assertTrue("Términos y condiciones" in document.shown())
        val web = document.findViewById<WebView>(R.id.documentWebView)
        // The WebView must be given this exact URL: the PDF's address passed as the url parameter
        // of an embedded viewer.
        assertEquals("http://docs.google.com/gview?embedded=true&url=https://docs.example/legal/Terminos_y_condiciones.pdf",
            shadowOf(web).lastLoadedUrl)
    }

    @Test
    fun theQuestionsComeFromTheServerByCategoryAndOpenTheirAnswers() {
        // No user is signed in, so the FAQ screen needs only the backend.
        stubBackend()
        val faq = Robolectric.buildActivity(FAQActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), FAQActivity::class.java)).setup().get()
        val list = faq.findViewById<RecyclerView>(R.id.rvFAQ)
        // Layout is repeated on each poll because the list changes only after data arrives and a
        // new layout pass binds it; at first just the two categories show.
        waitUntil { faq.layOut(); list.childCount == 2 }
        assertEquals(listOf("Boletos", "Cuenta"), visibleTexts(list))

        // Tapping the second category expands its two questions below it, for four rows.
        list.getChildAt(1).performClick()
        waitUntil { faq.layOut(); list.childCount == 4 }
        assertEquals(listOf("Boletos", "Cuenta", "¿Cómo inicio sesión?", "¿Cómo elimino mi cuenta?"), visibleTexts(list))
        list.getChildAt(2).performClick()
        // Tapping the first question shows its answer, while the other question's answer stays
        // hidden.
        waitUntil { faq.layOut(); "Con tu número de celular: te enviamos un código por WhatsApp o SMS." in visibleTexts(list) }
        assertFalse("En Cuenta, elige Eliminar cuenta y confirma escribiendo la palabra indicada." in visibleTexts(list))
    }
}
