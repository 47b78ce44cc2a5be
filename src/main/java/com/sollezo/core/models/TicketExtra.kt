/*
 * Serializable key-value record linked to a seat and an event by integer IDs.
 */
package com.sollezo.core.models

import java.io.Serializable

data class TicketExtra(
    var key: String? = null,
    var name: String? = null,
    var value: String? = null,
    var seatID: Int = 0,
    var eventID: Int = 0
) : Serializable
