/*
 * Covers sending a ticket to a contact's phone, taking it back, and refusing a send with no phone.
 * DeviceContacts answers contact queries once it is registered under the contacts authority. The
 * helpers take the Orders tab through the seat picker to the transfer screen for order 1001.
 * transferTo reads what the stub holds for seat 9001, so each test checks the outcome on the
 * server side as well as on screen.
 */
package com.sollezo.core.ui.orders.tickets

import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.ContactsContract
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ListView
import androidx.recyclerview.widget.RecyclerView
import com.prilero.charros.testing.stubBackend
import com.prilero.charros.testing.visibleTexts
import com.prilero.charros.ui.main.MainActivity
import com.prilero.charros.testing.waitUntil
import com.sollezo.core.R
import com.sollezo.core.ui.orders.awaitKept
import com.sollezo.core.ui.orders.follow
import com.sollezo.core.ui.orders.heldOrders
import com.sollezo.core.ui.orders.openOrdersTab
import com.sollezo.core.ui.orders.popupOption
import com.sollezo.core.ui.orders.returnResult
import com.sollezo.core.ui.orders.tapInDialog
import com.sollezo.core.ui.orders.waitAsTimePasses
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The device's address book: one contact with a phone. */
class DeviceContacts : ContentProvider() {
    override fun onCreate() = true

    /**
     * The contacts query gets one row with id 7, a name and the has-phone flag. Any other query is
     * treated as the phone lookup: it returns the number only when the first selection argument is
     * 7, and an empty cursor otherwise.
     */
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, order: String?): Cursor =
        if (uri == ContactsContract.Contacts.CONTENT_URI) {
            MatrixCursor(arrayOf(ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME, ContactsContract.Contacts.HAS_PHONE_NUMBER))
                .apply { addRow(arrayOf("7", "Luis", "1")) }
        } else {
            MatrixCursor(arrayOf(ContactsContract.CommonDataKinds.Phone.NUMBER)).apply { if (args?.first() == "7") addRow(arrayOf("+52 (33) 9876-5432")) }
        }

    /**
     * The remaining operations change nothing and report no rows.
     */
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
}

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "es-rMX-w360dp-h3000dp")
class TransferFragmentTest {

    private val game = "Charros de Jalisco vs. Tomateros de Culiacán"

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * Returns null while the seat has not been sent; first throws if order 1001 or seat 9001 is
     * missing.
     */
    private fun transferTo(): String? = heldOrders().first { it.id == 1001 }.events[0].tickets.first { it.seatID == 9001 }.transferTo

    /** From the Orders tab: the order's transfer option, its first seat checked, on to the transfer screen. */
    private fun MainActivity.openSeats(): TransferSelectActivity {
        popupOption(game, "Transferir boletos")
        awaitKept(1001)
        val select = follow(TransferSelectActivity::class.java)
        // Order 1001 has two seats, so the picker is ready once both rows are laid out.
        waitUntil { select.findViewById<RecyclerView>(R.id.rvTickets).childCount == 2 }
        return select
    }

    private fun TransferSelectActivity.firstSeat(): View = findViewById<RecyclerView>(R.id.rvTickets).getChildAt(0)

    private fun TransferSelectActivity.transferFirstSeat(): TransferFragment {
        // Tapping the row's card selects the seat; the transfer button then acts on that
        // selection.
        firstSeat().findViewById<View>(R.id.cvMainToClick).performClick()
        findViewById<View>(R.id.btnTransfer).performClick()
        return follow(TransferFragment::class.java)
    }

    @Test
    fun aTicketGoesToAContactsPhoneAndIsRecovered() {
        val main = openOrdersTab(stubBackend())
        val select = main.openSeats()
        val transfer = select.transferFirstSeat()
        // The provider and the read-contacts permission are set up before the tap that opens the
        // contact list.
        Robolectric.setupContentProvider(DeviceContacts::class.java, ContactsContract.AUTHORITY)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS)
        transfer.findViewById<View>(R.id.btncontact).performClick()
        val contacts = follow(ContactList::class.java)
        contacts.findViewById<ListView>(R.id.lstContacts).run { performItemClick(getChildAt(0), 0, 0) }
        // returnResult hands the contact list's result back to the transfer screen. The number,
        // written with the +52 prefix, brackets, spaces and a dash, arrives as its ten digits
        // only.
        returnResult(contacts, transfer)
        assertEquals("3398765432", transfer.findViewById<EditText>(R.id.otpPhone).text.toString())

        transfer.findViewById<CheckBox>(R.id.circlecheck).performClick()
        transfer.findViewById<View>(R.id.btnSend).performClick()
        tapInDialog("Aceptar")
        waitUntil { transfer.findViewById<View>(R.id.succeslayouttrasnsfer).isShown }
        waitAsTimePasses { transfer.isFinishing }
        assertEquals("Luis Ramírez", transferTo())
        // Passing the transfer screen's result back makes the seat picker finish as well.
        returnResult(transfer, select)
        assertTrue(select.isFinishing)

        // The seat now shows as sent; taking it back returns it to Ana
        val again = main.openSeats()
        assertTrue(visibleTexts(again.firstSeat()).containsAll(listOf("105-F-12", "No disponible", "Boleto enviado", "Recuperar boleto")))
        again.firstSeat().findViewById<View>(R.id.btnRetrieve).performClick()
        tapInDialog("Aceptar")
        // After the confirm the picker closes, and the seat's recipient is cleared in the stub.
        waitAsTimePasses { again.isFinishing }
        assertNull(transferTo())
    }

    @Test
    fun aTransferToAnEmptyPhoneIsRefused() {
        val transfer = openOrdersTab(stubBackend()).openSeats().transferFirstSeat()
        transfer.findViewById<CheckBox>(R.id.circlecheck).performClick()
        assertTrue(transfer.findViewById<CheckBox>(R.id.circlecheck).isChecked)
        // A checked box is not enough: with the phone field empty, the send button stays disabled
        // and the stub records no transfer.
        assertFalse(transfer.findViewById<View>(R.id.btnSend).isEnabled)
        assertNull(transferTo())
    }
}
