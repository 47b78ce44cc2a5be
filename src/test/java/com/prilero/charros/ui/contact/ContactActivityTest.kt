/*
 * Checks that Home's "Contacto" entry opens ContactActivity with the team's address, phone and
 * email. It then checks that the maps button asks Android to open the stadium's coordinates in the
 * Google Maps app. The app is launched against the stubbed backend, and the contact screen is
 * built from the start request that Home records.
 */
package com.prilero.charros.ui.contact

import android.view.View
import android.widget.ImageView
import com.prilero.charros.R
import com.prilero.charros.testing.launchApp
import com.prilero.charros.testing.stubBackend
import com.prilero.charros.testing.visibleTexts
import com.prilero.charros.testing.waitUntil
import com.prilero.charros.ui.home.inFeed
import com.prilero.charros.ui.home.startRequested
import com.prilero.charros.ui.home.tap
import com.prilero.charros.ui.home.withText
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "es-rMX")
class ContactActivityTest {

    @After
    fun tearDown() {
        // Koin's global context outlives each test; stopping it lets the next launch start it
        // again.
        stopKoin()
    }

    @Test
    fun homesContactSectionShowsTheTeamsContactAndTheWayToTheStadium() {
        stubBackend()
        val home = launchApp()
        tap(home.inFeed { withText(it, "Contacto") })
        val contact = startRequested(ContactActivity::class.java)
        // Remote Config names no picture, so the app's own shows
        waitUntil { contact.findViewById<ImageView>(R.id.ivContact).drawable != null }
        assertTrue(visibleTexts(contact.window.decorView).containsAll(
            listOf("Estadio Charros, Zapopan, Jalisco", "33 0000 0000", "contacto@charros.example")))

        // The click only records a start request, which nextStartedActivity takes from
        // Robolectric's queue, so a later read would not see it again.
        contact.findViewById<View>(R.id.btnGoToMaps).performClick()
        val maps = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals("com.google.android.apps.maps", maps.`package`)
        // The geo URI centres the map on the coordinates and drops a labelled pin at the same
        // point.
        assertEquals("geo:20.727459,-103.381503?q=20.727459,-103.381503(Estadio Charros)", maps.dataString)
    }
}
