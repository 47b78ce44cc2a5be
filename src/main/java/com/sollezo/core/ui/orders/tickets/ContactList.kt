/*
 * Lets the user pick a phone number from the device contacts. On creation it loads every contact
 * that has a phone number, sorted by display name, and shows them in a list. The search box
 * filters that list by name. Tapping a row returns the contact's phone number to the caller in the
 * "phone" extra with RESULT_OK and closes the screen. Both list fields refer to the same loaded
 * list, and each filter builds a new adapter instead of changing that list.
 */
package com.sollezo.core.ui.orders.tickets

import android.content.ContentResolver
import android.content.Intent
import android.database.Cursor
import android.os.Bundle
import android.provider.ContactsContract
import androidx.appcompat.app.AppCompatActivity
import com.sollezo.core.R
import com.sollezo.core.databinding.ActivityContactListBinding
import com.sollezo.core.extensions.MyCustomAdapter
import com.sollezo.core.models.ContactsInfo

/**
 * Implements both the platform and the AppCompat query listener, so setOnQueryTextListener(this)
 * compiles for either search widget type.
 */
class ContactList : AppCompatActivity(), android.widget.SearchView.OnQueryTextListener,
    androidx.appcompat.widget.SearchView.OnQueryTextListener {

    private lateinit var binding: ActivityContactListBinding
    private var contactsInfoList: List<ContactsInfo>? = null
    private var contactsInfoListAll: List<ContactsInfo>? = null
    private var dataAdapter: MyCustomAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityContactListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        getContacts()

        binding.btnbacktransfer.setOnClickListener {
            finish()
        }

        // The position counts rows in the current adapter, so after filtering, i indexes the
        // filtered list rather than the full one.
        binding.lstContacts.setOnItemClickListener { _, _, i, _ ->
            val item = dataAdapter?.getItem(i)
            val intent = Intent()
            intent.putExtra("phone", (item as ContactsInfo).phoneNumber)
            setResult(RESULT_OK, intent)
            finish()
        }
        binding.txtBuscar.setOnQueryTextListener(this)
    }

    private fun getContacts() {
        val contentResolver: ContentResolver = contentResolver
        contactsInfoList = ArrayList()

        val cur: Cursor? = contentResolver.query(
            ContactsContract.Contacts.CONTENT_URI, null, null, null,
            ContactsContract.Contacts.DISPLAY_NAME + " ASC"
        )
        if (cur != null) {
            while (cur.moveToNext()) {
                val hasPhone: String =
                    cur.getString(cur.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER))
                // HAS_PHONE_NUMBER is read as text, "1" or "0", so only contacts flagged with a
                // number are kept.
                if (Integer.parseInt(hasPhone) > 0) {
                    val contactInfo = ContactsInfo()
                    val contactId =
                        cur.getString(cur.getColumnIndex(ContactsContract.Contacts._ID))
                    val name =
                        cur.getString(cur.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME))
                    contactInfo.contactId = contactId
                    contactInfo.displayName = name

                    // Runs one phone query per contact. Only the first returned row is used, so a
                    // contact with a home and a mobile number gives a single entry.
                    val cursorPhone: Cursor? = contentResolver.query(
                        ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                        ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                        arrayOf(contactId), null
                    )

                    cursorPhone?.use {
                        if (it.moveToFirst()) {
                            val phone =
                                it.getString(it.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
                            contactInfo.phoneNumber = phone
                        }
                    }

                    (contactsInfoList as ArrayList<ContactsInfo>).add(contactInfo)
                }
            }
            cur.close()
        }
        dataAdapter =
            MyCustomAdapter(this, R.layout.contact_info, contactsInfoList as ArrayList<ContactsInfo>)
        // Keeps a reference to the same list, which is shown again when the query is cleared.
        contactsInfoListAll = contactsInfoList
        binding.lstContacts.adapter = dataAdapter
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        val text = newText?.lowercase()
        // Matching is a case-insensitive substring test on the display name. For example, "an"
        // matches both "Ana" and "Juan".
        val list = if (text.isNullOrEmpty()) {
            contactsInfoListAll
        } else {
            // contactsInfoList is never reassigned, so every query filters all the contacts, not
            // the previous results.
            contactsInfoList?.filter { info ->
                info.displayName.lowercase().contains(text)
            }
        }

        // A new adapter is built on every text change; the list view is pointed at it and the old
        // one is dropped.
        dataAdapter = MyCustomAdapter(this, R.layout.contact_info, list as ArrayList<ContactsInfo>)
        binding.lstContacts.adapter = dataAdapter
        // Returning false lets the search view carry out its default handling after the filter is
        // applied.
        return false
    }

    override fun onQueryTextSubmit(query: String?): Boolean {
        // Submitting does nothing extra, because filtering already happens on every text change.
        return false
    }
}
