/*
 * Round-trips a nested UserOrders through the Room database. toEntity turns it into a row, the DAO
 * stores and reads it back, and toModel rebuilds it for an equality check with the original. The
 * test then clears the table and expects the same lookup to return null.
 */
package com.sollezo.core.db

import android.app.Application
import androidx.room.Room
import com.sollezo.core.helpers.toEntity
import com.sollezo.core.helpers.toModel
import com.sollezo.core.models.UserEvents
import com.sollezo.core.models.UserEventsTickets
import com.sollezo.core.models.UserOrders
import com.sollezo.core.models.UserSeats
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SollezoCoreDatabaseTest {

    @Test
    fun aSavedOrderReadsBackWholeAndClearingEmptiesTheTable() = runBlocking {
        // A named database is built rather than an in-memory one, so the test closes it at the
        // end.
        val database = Room.databaseBuilder(RuntimeEnvironment.getApplication(), SollezoCoreDatabase::class.java, "sollezo-core-db").build()
        val dao = database.userOrdersDao()
        val order = UserOrders(
            id = 1001,
            code = "CHR-1001",
            paid = null,
            event = UserEvents(id = 501, name = "Charros vs. Tomateros", tickets = listOf(UserEventsTickets(seatID = 9001, barcode = "a:b"))),
            seats = listOf(UserSeats(id = 9001, section = "105")),
        )

        dao.insertOrder(order.toEntity())
        // Equality covers the nested event, its tickets and the seats, so any field lost in the
        // entity mapping fails here; paid is null to cover a nullable field.
        assertEquals(order, dao.getOrderById(1001)!!.toModel())

        dao.clearOrders()
        assertNull(dao.getOrderById(1001))
        database.close()
    }
}
