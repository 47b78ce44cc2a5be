/*
 * Tests phone sign-in through AccountViewModel: a code is requested, read from the stub's outbox
 * and validated, and then the user is loaded. setUp stops any Koin context, starts the stub, boots
 * the kit on a plain Application with no extra modules, and takes the view model from Koin.
 * requestCode and validate turn callback calls into return values by polling until each callback
 * has fired.
 */
package com.sollezo.core.viewmodels

import android.app.Application
import org.robolectric.RuntimeEnvironment
import com.prilero.charros.testing.stubBackend
import com.prilero.charros.testing.waitUntil
import com.sollezo.core.datasources.AuthResponse
import com.sollezo.core.datasources.ValidateCodeResponse
import com.sollezo.core.db.SollezoCoreDatabase
import com.sollezo.core.lifecycle.startSollezo
import com.sollezo.core.models.ResponseHandler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubserver.StubServer
import stubserver.core

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AccountViewModelTest {

    private val phone = "+523312345678"
    private lateinit var stub: StubServer
    private lateinit var viewModel: AccountViewModel

    @Before
    fun setUp() {
        // Clearing any earlier context first means each test starts the kit from nothing.
        stopKoin()
        stub = stubBackend()
        RuntimeEnvironment.getApplication()
            .startSollezo(teamID = 6, teamName = "Charros de Jalisco", sollezoModules = emptyList())
        viewModel = GlobalContext.get().get()
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    /** Asks for a code for [phone] and answers the auth token with the code the stand-in sent. */
    private fun requestCode(): Pair<String, String> {
        var sent: ResponseHandler<AuthResponse>? = null
        viewModel.signInPhone(phone, "whatsapp") { sent = it }
        waitUntil { sent != null }
        // The outbox keeps every message sent to a phone; the newest one ends with the six-digit
        // code.
        val code = stub.core().outbox.getValue(phone).last().takeLast(6)
        return sent!!.response!!.auth!! to code
    }

    private fun validate(auth: String, code: String): ResponseHandler<ValidateCodeResponse> {
        var validated: ResponseHandler<ValidateCodeResponse>? = null
        viewModel.validateCode(auth, code, phone) { validated = it }
        waitUntil { validated != null }
        return validated!!
    }

    @Test
    fun thePhoneCodeTheServerSentSignsTheUserIn() {
        val (auth, code) = requestCode()
        val validated = validate(auth, code).response!!
        assertEquals(false, validated.isNew)

        // The user is loaded with the public key returned by validation, and the view model keeps
        // that same key.
        viewModel.getUserLogin(validated.publicKey) {}
        waitUntil { viewModel.user.value != null }
        assertEquals("Ana Torres", viewModel.user.value!!.name)
        assertEquals(validated.publicKey, viewModel.publicKey)
        // the core database that keeps the user tells its observers it is built
        waitUntil { GlobalContext.get().get<SollezoCoreDatabase>().databaseCreated.value == true }
    }

    @Test
    fun aWrongCodeIsRefused() {
        val (auth, code) = requestCode()
        // The wrong code is whichever of two fixed codes differs from the real one, so the
        // mismatch holds whatever code was sent.
        val refused = validate(auth, if (code == "123456") "654321" else "123456")
        assertNull(refused.response)
        assertNotNull(refused.error)
        // A refused code leaves no user loaded.
        assertNull(viewModel.user.value)
    }
}
