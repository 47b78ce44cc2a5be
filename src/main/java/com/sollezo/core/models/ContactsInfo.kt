package com.sollezo.core.models

/**
 * A device contact offered as a transfer recipient.
 */
class ContactsInfo {
    var contactId: String? = null
    var displayName: String = ""
    var phoneNumber: String? = null
}
