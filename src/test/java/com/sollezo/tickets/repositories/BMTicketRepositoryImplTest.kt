/*
 * Exercises BMTicketRepository as resolved from the Koin context that startTickets sets up. It
 * covers the order and statuses of the event list, and a seat hold seen from two user keys. setUp
 * starts Koin and resolves the repository before each test, and tearDown stops Koin so the next
 * test starts clean.
 */
package com.sollezo.tickets.repositories

import android.app.Application
import com.sollezo.tickets.models.DeleteReservationBody
import com.sollezo.tickets.models.ReservationBody
import com.sollezo.tickets.ui.events.startTickets
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.HttpException

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BMTicketRepositoryImplTest {

    private val ana = "pk_5f2c9a7e1b3d4c8a"
    private val luis = "pk_8d1e4b6a2f9c7e35"
    private lateinit var repository: BMTicketRepository

    @Before
    fun setUp() {
        startTickets()
        repository = GlobalContext.get().get()
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun theTeamsEventsComeSoonestFirstWithTheirStatus() = runBlocking {
        val events = repository.getEvents()
        // The id and status lists line up by position, so for example event 504 has status 1 and
        // event 505 has status 2. The argument to getEvents narrows the list to one event.
        assertEquals(listOf(504, 501, 505, 507, 503, 502, 508, 506), events.map { it.id })
        assertEquals(listOf(1, 0, 2, 0, 0, 0, 0, 0), events.map { it.status })
        assertEquals(listOf(503), repository.getEvents("naranjeros").map { it.id })
    }

    @Test
    fun aReservationHoldsItsSeatsUntilItIsReleased() = runBlocking {
        // Lists the codes of the seats with available == 1 in section 101 of event 501, as the
        // given key sees them. It uses its own runBlocking because it is a plain local function,
        // not a suspend one.
        fun free(key: String) = runBlocking { repository.getSection("501", "101", key)!!.seats!!.filter { it.available == 1 }.map { it.code } }

        val held = repository.setReservation(ReservationBody(ana, 501, sectionID = 101, seatIDs = listOf(10101, 10102)))
        assertEquals(listOf("A1", "A2"), held.seats.map { it.code })
        val readBack = repository.getReservation(held.code, ana)
        assertEquals(held.seats.map { it.id }, readBack.seats.map { it.id })
        assertTrue(readBack.providers!!.isNotEmpty())
        assertTrue("A1" !in free(luis))

        // The second key asks for a seat the first key already holds. The repository surfaces the
        // refusal as an HttpException with code 409.
        val refused = runCatching { repository.setReservation(ReservationBody(luis, 501, sectionID = 101, seatIDs = listOf(10102))) }
        assertEquals(409, (refused.exceptionOrNull() as HttpException).code())

        // Seat ids are passed as strings here, unlike the Int ids used in ReservationBody.
        repository.deleteReservation(DeleteReservationBody(ana, held.code, listOf("10101", "10102")))
        assertTrue(free(luis).containsAll(listOf("A1", "A2")))
    }
}
