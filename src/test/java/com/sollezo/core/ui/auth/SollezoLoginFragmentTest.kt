/*
 * Drives the phone-code login through the app's screens against the server from stubBackend,
 * reading the codes it sends from its core outbox. The first test goes from the Account tab
 * through number checks per country, the code screen with a wrong and then the right code, and the
 * new user form, where one email is refused before another is saved. The second test reaches the
 * login from a ticket pre-sale and expects RESULT_OK. Activities the app asks for are started with
 * startRequested, and their results are passed back with receiveResult.
 */
package com.sollezo.core.ui.auth

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.prilero.charros.testing.launchApp
import com.prilero.charros.testing.stubBackend
import com.prilero.charros.testing.waitUntil
import com.sollezo.core.R
import com.sollezo.core.ui.openAccount
import com.sollezo.core.ui.requestedIntent
import com.sollezo.core.ui.answerDialog
import com.sollezo.core.ui.shown
import com.sollezo.core.ui.startRequested
import com.sollezo.core.ui.tapRow
import com.sollezo.core.viewmodels.LoadingScreen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import stubserver.core

/** The phone-code login as the Account tab and the other screens open it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "es-rMX-w360dp-h3200dp")
class SollezoLoginFragmentTest {

    /**
     * A new server per test, made in setUp, so each test sees its own users and outbox.
     */
    private lateinit var stub: StubServer

    @Before
    fun setUp() {
        stub = stubBackend()
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * The code is the last six characters of the last message sent to the number, so a message
     * ending in 482913 gives "482913".
     */
    private fun sentCode(phone: String) = stub.core().outbox.getValue(phone).last().takeLast(6)

    @Test
    fun aNewUserSignsInOnTheAccountTabWithTheCodeSentAndFillsTheNewUserForm() {
        val main = launchApp()
        main.openAccount("Inicia sesión")
        val phone = main.findViewById<EditText>(R.id.otpPhone)
        val send = main.findViewById<View>(R.id.btnSendSms)
        assertFalse("an empty number is refused", send.isEnabled)
        phone.setText("30012345")
        assertFalse("a Mexican number has 10 digits", send.isEnabled)
        main.findViewById<View>(R.id.otpCountryCode).performClick()
        val countries = (ShadowDialog.getLatestDialog() as AlertDialog).listView
        // This is the index of the first list row whose text contains "Colombia"; first throws if
        // there is none.
        val colombia = (0 until countries.adapter.count).first { "Colombia" in countries.adapter.getItem(it).toString() }
        countries.performItemClick(null, colombia, colombia.toLong())
        assertEquals("🇨🇴 +57", main.findViewById<TextView>(R.id.otpCountryCode).text.toString())
        // After the switch to +57, the same 8-digit number falls in the 8 to 12 digit range, so
        // send becomes enabled.
        assertTrue("other countries' numbers have 8 to 12 digits", send.isEnabled)
        phone.setText("3001122233")
        // SMS is chosen as the channel, which is why the outbox message below starts with "[sms]".
        main.findViewById<View>(R.id.rbSms).performClick()
        send.performClick()

        // The intent is kept so the code screen can be started from exactly what the app
        // requested.
        val codeIntent = requestedIntent()
        val codeScreen = startRequested<BM_Validate_code>(codeIntent)
        assertTrue(stub.core().outbox.getValue("+573001122233").last().startsWith("[sms]"))
        assertTrue("+573001122233" in codeScreen.shown())
        val pin = codeScreen.findViewById<EditText>(R.id.pinView)
        val next = codeScreen.findViewById<View>(R.id.btnNext)
        val code = sentCode("+573001122233")
        pin.setText(code.take(5))
        assertFalse("the code has 6 digits", next.isEnabled)
        // This picks a six-digit code that differs from the real one whatever that code is.
        pin.setText(if (code == "123456") "654321" else "123456")
        next.performClick()
        val error = codeScreen.findViewById<TextView>(R.id.tvErro)
        // The error text is set asynchronously, so the test polls until it appears.
        waitUntil { error.text.isNotEmpty() }
        assertFalse("a wrong code is refused", codeScreen.isFinishing)

        pin.setText(code)
        next.performClick()
        // formIntent is kept so that the form's result can later be delivered to the code screen
        // as the answer to this request.
        val formIntent = requestedIntent()
        val form = startRequested<BMUpdateUserActivity>(formIntent)
        val save = form.findViewById<View>(R.id.btnNextLogin)
        form.findViewById<EditText>(R.id.tiEmail).setText("marta.gomez@example.com")
        // With only the email filled in, save stays disabled until a name is entered.
        assertFalse("the name is required", save.isEnabled)
        form.findViewById<EditText>(R.id.tiName).setText("Marta Gómez")
        // another account's email is refused: the loading screen closes and the form stays to be corrected
        form.findViewById<EditText>(R.id.tiEmail).setText("ana.torres@example.com")
        save.performClick()
        // The refusal shows the generic error toast; the test then waits for the LoadingScreen
        // fragment to go, so the form can be edited again.
        waitUntil { ShadowToast.getTextOfLatestToast() == form.getString(R.string.error_generic) }
        waitUntil { form.supportFragmentManager.fragments.none { it is LoadingScreen } }
        assertFalse(form.isFinishing)
        form.findViewById<EditText>(R.id.tiEmail).setText("marta.gomez@example.com")
        save.performClick()
        waitUntil { form.isFinishing }
        // Passing the form's result code back to the code screen is what makes the code screen
        // finish.
        shadowOf(codeScreen).receiveResult(formIntent, shadowOf(form).resultCode, null)
        assertTrue(codeScreen.isFinishing)

        main.openAccount("Marta Gómez")
        assertTrue("marta.gomez@example.com" in main.shown())
        // The backend's user record for the number now holds the name saved in the form.
        assertEquals("Marta Gómez", stub.core().users.first { it["phone"].asString == "+573001122233" }["name"].asString)
    }

    @Test
    fun thePreSaleOpensTheLoginScreenWhichReturnsOnceTheUserIsSignedIn() {
        val main = launchApp()
        // The tickets tab and its resources belong to other modules, hence their fully qualified R
        // classes.
        main.findViewById<View>(com.prilero.charros.R.id.menu_tickets).performClick()
        main.tapRow(com.sollezo.tickets.R.id.rvEvents, "Charros vs Naranjeros de Hermosillo")
        main.answerDialog(com.sollezo.tickets.R.string.pre_sale)
        main.answerDialog(com.sollezo.tickets.R.string.accept)

        // Accepting the pre-sale without a signed-in user opens this login activity.
        val login = startRequested<SollezoLoginActivity>()
        login.findViewById<EditText>(R.id.otpPhone).setText("3312345678")
        login.findViewById<View>(R.id.btnSendSms).performClick()
        val codeScreen = startRequested<BM_Validate_code>()
        codeScreen.findViewById<EditText>(R.id.pinView).setText(sentCode("+523312345678"))
        codeScreen.findViewById<View>(R.id.btnNext).performClick()
        // Both screens must finish, and the login must hand its caller RESULT_OK so the pre-sale
        // flow can continue.
        waitUntil { codeScreen.isFinishing && login.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(login).resultCode)
    }
}
