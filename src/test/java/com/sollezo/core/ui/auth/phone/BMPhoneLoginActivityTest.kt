/*
 * Starts BMPhoneLoginActivity on its own and signs in a number through Firebase and then the
 * backend. Its views appear asynchronously, so each step waits for the field it needs. It then
 * checks that the session repository's user is the backend user whose identity carries the
 * Firebase uid, and that no dialog fragment is still showing.
 */
package com.sollezo.core.ui.auth.phone

import android.content.Intent
import android.view.View
import android.widget.EditText
import com.prilero.charros.testing.stubBackend
import com.prilero.charros.testing.waitUntil
import com.sollezo.core.R
import com.sollezo.core.repositories.SessionRepository
import com.sollezo.core.ui.shown
import com.google.firebase.auth.FirebaseAuth
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubserver.core

/** The kit's Firebase phone login, as a screen that opens it: Firebase signs the number in, then the backend. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "es-rMX")
class BMPhoneLoginActivityTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun theNumberFirebaseSignsInSignsTheUserInToTheBackend() {
        val stub = stubBackend()
        val app = RuntimeEnvironment.getApplication()
        // The activity is built directly, with no app launch and no seed user signed in.
        val login = Robolectric.buildActivity(BMPhoneLoginActivity::class.java, Intent(app, BMPhoneLoginActivity::class.java))
            .setup().get()
        // The phone field is not present right after setup, so the test waits for it.
        waitUntil { login.findViewById<View>(R.id.etPhone) != null }
        val send = login.findViewById<View>(R.id.btnSend)
        assertFalse("an empty number is refused", send.isEnabled)
        login.findViewById<EditText>(R.id.etPhone).setText("3355667788")
        send.performClick()

        // The code step is ready once the pin field exists and the screen shows the number with
        // its +52 prefix.
        waitUntil { login.findViewById<View>(R.id.pinView) != null && "+523355667788" in login.shown() }
        val next = login.findViewById<View>(R.id.btnNext)
        login.findViewById<EditText>(R.id.pinView).setText("48291")
        // Five digits keep next disabled; the sixth enables it.
        assertFalse("the code has 6 digits", next.isEnabled)
        login.findViewById<EditText>(R.id.pinView).setText("482913")
        next.performClick()

        waitUntil { login.isFinishing }
        val uid = FirebaseAuth.getInstance().currentUser!!.uid
        val user = GlobalContext.get().get<SessionRepository>().getUser().value!!
        // single fails unless exactly one backend user has identity FIREBASE:<uid>, and that
        // user's publicKey must equal the session user's.
        assertEquals(stub.core().users.single { it["identity"]?.asString == "FIREBASE:$uid" }["publicKey"].asString, user.publicKey)
        // When the screen finishes, no dialog fragment, such as a loading dialog, may still be
        // added and showing.
        assertTrue(login.supportFragmentManager.fragments.none { it is androidx.fragment.app.DialogFragment && it.isAdded && it.dialog?.isShowing == true })
    }
}
