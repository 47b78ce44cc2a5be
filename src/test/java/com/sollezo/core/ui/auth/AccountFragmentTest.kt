/*
 * Exercises the Account tab of the seeded signed-in user against the backend from stubBackend():
 * what it shows, signing out, deleting the account and editing the profile. Each test launches the
 * app, opens the tab by waiting for a text, acts through views and dialogs, then checks both the
 * screen and the backend's recorded users and sessions. Any exception that reaches the test
 * thread's uncaught handler is saved and asserted null in tearDown. A callback that crashes after
 * the test body has passed therefore still fails the test.
 */
package com.sollezo.core.ui.auth

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.prilero.charros.testing.launchApp
import com.prilero.charros.testing.settle
import com.prilero.charros.testing.signInSeedUser
import com.prilero.charros.testing.stubBackend
import com.prilero.charros.testing.visibleTexts
import com.prilero.charros.testing.waitUntil
import com.sollezo.core.R
import com.sollezo.core.ui.dialogs.BMGenericDialogFragment
import com.sollezo.core.ui.openAccount
import com.sollezo.core.ui.requestedIntent
import com.sollezo.core.ui.shown
import com.sollezo.core.ui.startRequested
import com.sollezo.core.viewmodels.LoadingScreen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer
import stubserver.core

/** The Account tab of a signed-in user, and the profile editor it opens. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "es-rMX-w360dp-h1000dp")
class AccountFragmentTest {

    private lateinit var stub: StubServer
    /**
     * Holds an error caught by the handler set in setUp; it stays null when nothing escapes.
     */
    private var crash: Throwable? = null
    private val thread = Thread.currentThread()
    /**
     * The handler in place before the test, put back in tearDown so later tests keep it.
     */
    private val handler = thread.uncaughtExceptionHandler

    @Before
    fun setUp() {
        stub = stubBackend()
        signInSeedUser(stub)
        // A callback that throws on the main thread would end the app.
        thread.setUncaughtExceptionHandler { _, error -> crash = error }
    }

    @After
    fun tearDown() {
        // Restored before stopKoin and the assertion, so the original handler is back even when
        // the assertion fails.
        thread.uncaughtExceptionHandler = handler
        stopKoin()
        // Checked last, after cleanup, so a crash fails the test without leaving Koin running.
        assertNull(crash)
    }

    @Test
    fun theAccountShowsTheProfileBalancesAndLinksAndSignsOut() {
        val main = launchApp()
        main.openAccount("Mis tarjetas")
        val shown = main.shown()
        listOf("ID: 1", "ana.torres@example.com", "+523312345678", "Fan ID", "Estadio Panamericano", "$250.00",
            "Términos y condiciones", "Aviso de privacidad", "Ayuda y soporte").forEach { assertTrue(it, it in shown) }
        // The balances shown must be limited to this team's venue.
        assertFalse("balances of another team's venue stay out", "Estadio Universitario" in shown)

        main.findViewById<View>(R.id.tvSignOut).performClick()
        main.openAccount("Inicia sesión")
        // The session removal is checked on the backend by the user's public key, not only by the
        // login prompt appearing.
        waitUntil { "pk_5f2c9a7e1b3d4c8a" !in stub.core().sessions }
        // The sign-out's loading screen closes once the answer comes, though the login has taken the account's place
        settle(main.window.decorView)
        fun fragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }
        // Fragments are gathered through every nested child manager, since a loading screen could
        // sit at any level.
        assertTrue(fragments(main.supportFragmentManager).none { it is LoadingScreen })
    }

    @Test
    fun theAccountIsDeletedOnceTheWordIsTyped() {
        val main = launchApp()
        main.openAccount("Eliminar cuenta")
        // The tab asks for the user again as it opens, and the answer puts a new account screen in place
        settle(main.window.decorView)
        main.findViewById<View>(R.id.tvDelete).performClick()
        // The confirmation dialog opened by the delete tap is the latest dialog, and its views are
        // looked up in it rather than in the activity.
        val dialog = ShadowDialog.getLatestDialog()
        val confirm = dialog.findViewById<View>(R.id.si)
        val word = dialog.findViewById<EditText>(R.id.tieConfirmation)
        assertFalse(confirm.isEnabled)
        word.setText("eliminar")
        // Lower case is refused: the confirmation must match "ELIMINAR" exactly, letter case
        // included.
        assertFalse("the word must be typed as shown", confirm.isEnabled)
        word.setText("ELIMINAR")
        confirm.performClick()

        // After deletion the app asks for the login screen, and the user with that public key must
        // be gone from the backend.
        assertEquals(SollezoLoginActivity::class.java.name, requestedIntent().component!!.className)
        assertTrue(stub.core().users.none { it["publicKey"].asString == "pk_5f2c9a7e1b3d4c8a" })
        main.openAccount("Inicia sesión")
    }

    @Test
    fun theProfileEditorSavesTheNameAndRefusesAnotherUsersEmail() {
        val main = launchApp()
        main.openAccount("Ana Torres")
        main.findViewById<View>(R.id.ivEdit).performClick()
        val editor = startRequested<BMEditAccountActivity>()
        val name = editor.findViewById<EditText>(R.id.tiName)
        val email = editor.findViewById<EditText>(R.id.tiEmail)
        val save = editor.findViewById<View>(R.id.btnSave)
        assertEquals("ana.torres@example.com", email.text.toString())
        // An empty name disables save without a tap.
        name.setText("")
        assertFalse("the name is required", save.isEnabled)
        // a blank name of two spaces enables save, but sends nothing and leaves no loading screen open
        name.setText("  ")
        save.performClick()
        settle(editor.window.decorView)
        // Only the editor's own fragment manager is searched for the loading screen.
        assertTrue(editor.supportFragmentManager.fragments.none { it is LoadingScreen })
        name.setText("Ana María Torres")
        save.performClick()
        // A valid name saves and finishes the editor; the new name must then show in the Account
        // tab.
        waitUntil { editor.isFinishing }
        main.openAccount("Ana María Torres")

        main.findViewById<View>(R.id.ivEdit).performClick()
        val again = startRequested<BMEditAccountActivity>()
        again.findViewById<EditText>(R.id.tiEmail).setText("luis.ramirez@example.com")
        again.findViewById<View>(R.id.btnSave).performClick()
        // An email already held by another user makes the save end in the kit's generic alert; the
        // test waits until its view exists before reading it.
        waitUntil { again.supportFragmentManager.findFragmentByTag(BMGenericDialogFragment.TAG)?.view != null }
        val alert = again.supportFragmentManager.findFragmentByTag(BMGenericDialogFragment.TAG)!!.requireView()
        assertEquals("Esta dirección de correo electrónico ya está siendo usada por otro usuario",
            alert.findViewById<TextView>(R.id.tvMessage).text.toString())
        alert.findViewById<View>(R.id.btnPositive).performClick()
        // Accepting the alert closes the editor, and the tab still shows the old email, so the
        // change was not applied.
        assertTrue(again.isFinishing)
        assertTrue("ana.torres@example.com" in visibleTexts(main.window.decorView))
    }
}
