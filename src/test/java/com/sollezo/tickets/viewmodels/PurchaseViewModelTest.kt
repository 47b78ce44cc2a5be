/*
 * Drives a Koin-provided PurchaseViewModel through a purchase. The flow goes from promotion to
 * section, seats, reservation, payment provider, payment and operation status. Each call answers
 * through a callback or LiveData, and waitUntil polls for that answer before the next step, so the
 * steps run strictly in order.
 */
package com.sollezo.tickets.viewmodels

import android.app.Application
import com.prilero.charros.testing.waitUntil
import com.sollezo.core.models.ResponseHandler
import com.sollezo.core.repositories.SessionRepository
import com.sollezo.tickets.models.BMOperationStatus
import com.sollezo.tickets.models.PurchaseInput
import com.sollezo.tickets.models.PurchaseResponse
import com.sollezo.tickets.models.PurchaseStep
import com.sollezo.tickets.ui.events.startTickets
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PurchaseViewModelTest {

    private lateinit var viewModel: PurchaseViewModel

    @Before
    fun setUp() {
        startTickets("pk_5f2c9a7e1b3d4c8a")
        // The view model is only built once the session repository holds a user.
        waitUntil { GlobalContext.get().get<SessionRepository>().getUser().value != null }
        // A fresh view model is built from Koin for each test, with PurchaseInput("501") as its
        // parameter.
        viewModel = GlobalContext.get().get { parametersOf(PurchaseInput("501")) }
    }

    @After
    fun tearDown() {
        // Clears the global Koin context, so the next test starts Koin again with new instances.
        stopKoin()
    }

    /** Picks the venue's promotion, then two free seats of the numbered section, and holds them. */
    private fun reserveTwoSeats() {
        // The first getVenue runs while no promotion is set and must stop at the Promotions step.
        // The second runs with the single promotion set and must reach Venue. single() throws
        // unless there is exactly one promotion.
        viewModel.getVenue {}
        waitUntil { viewModel.purchaseStep.value != null }
        assertEquals(PurchaseStep.Promotions, viewModel.purchaseStep.value)
        viewModel.promotion = viewModel.venue.value!!.promos.single()
        viewModel.getVenue {}
        waitUntil { viewModel.purchaseStep.value == PurchaseStep.Venue }

        viewModel.setSection(viewModel.getSectionByCode("PH"))
        // The step is set to Section by hand before the seats of section "101" are fetched.
        viewModel.purchaseStep.value = PurchaseStep.Section
        viewModel.getSectionWithSeats("101") {}
        waitUntil { viewModel.sectionWithSeats.value != null }
        // available == 1 marks a free seat. If fewer than two are free, the size check on the
        // reservation fails.
        viewModel.sectionWithSeats.value!!.seats!!.filter { it.available == 1 }.take(2).forEach(viewModel::addSeat)
        var made: ReservationResult? = null
        viewModel.setReservation { made = it }
        waitUntil { made != null }
        assertEquals(2, made!!.reservation!!.seats.size)
    }

    /**
     * Loads the reservation, which fills providers, then selects the provider whose identifier
     * matches. first throws if there is none.
     */
    private fun choose(identifier: String) {
        var read: Pair<*, *>? = null
        viewModel.getReservation { read = it }
        waitUntil { read != null }
        viewModel.setTransactionProvider(viewModel.providers.value!!.first { it.identifier == identifier })
    }

    @Test
    fun seatsChosenWithAPromotionReachConfirmationWithTheProvidersTotal() {
        reserveTwoSeats()
        assertEquals(2, viewModel.quantity)
        choose("conekta-oxxo-pay")
        var read: ResponseHandler<*>? = null
        // The reservation is read again after the provider is chosen, so the figures checked below
        // come from this later read.
        viewModel.getReservation(null) { read = it }
        waitUntil { read != null }
        viewModel.purchaseStep.value = PurchaseStep.Confirmation

        // Two seats of 450.00 with 10% off, plus OXXO's 3.5% and 10.00.
        val reservation = viewModel.reservation.value!!
        // 2 × 450 = 900, and 10% off gives 810.
        assertEquals(810f, reservation.subtotal)
        // 810 × 0.035 = 28.35, plus 10.00, gives 38.35.
        assertEquals(38.35f, reservation.fee)
        // 810 + 38.35 = 848.35.
        assertEquals(848.35f, reservation.total)
        assertEquals("CHARROS10", reservation.promo!!.code)
    }

    @Test
    fun noPaymentIsReportedPaid() {
        reserveTwoSeats()
        choose("openpay-api")
        viewModel.setToken("tok_standin")
        var card: ResponseHandler<PurchaseResponse>? = null
        viewModel.purchase(RuntimeEnvironment.getApplication()) { card = it }
        waitUntil { card != null }
        // A declined card gives an error message and no response.
        assertNull(card!!.response)
        assertEquals("La tarjeta fue declinada", card!!.error)

        // The same held seats are then paid in cash. choose reloads the reservation before
        // switching the provider.
        choose("conekta-oxxo-pay")
        var cash: ResponseHandler<PurchaseResponse>? = null
        viewModel.purchase(RuntimeEnvironment.getApplication()) { cash = it }
        waitUntil { cash != null }
        val reference = cash!!.response!!
        assertEquals(14, reference.payment!!.reference!!.length)

        var status: ResponseHandler<BMOperationStatus>? = null
        viewModel.getStatusOperation(reference.operationID.toString()) { status = it }
        waitUntil { status != null }
        // The cash operation stays pending and not approved.
        assertEquals(0, status!!.response!!.approved)
        assertEquals("pending", status!!.response!!.status)
    }
}
