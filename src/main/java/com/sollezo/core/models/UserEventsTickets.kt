/*
 * Holds one ticket's seat location, transfer parties, prices and display colors and image as a
 * mutable record that Java serialization can carry.
 */
package com.sollezo.core.models

import java.io.Serializable

/**
 * Every property has a default, so a no-argument constructor exists; numbers start at zero and the
 * rest at null, letting the nullable Booleans tell "unset" apart from false.
 */
data class UserEventsTickets(
    var zone: String? = null,
    var section: String? = null,
    var purchaseID:Int = 0,
    var type: String? = null,
    var seatID:Int = 0,
    var id:Int = 0,
    var barcode:String? = null,
    var transferTo: String? = null,
    var transferFrom: String? = null,
    var access: String? = null,
    var stairs: String? = null,
    var seatCode: String? = null,
    var row: String? = null,
    var seat: String? = null,
    var fromMultipleEvent: Boolean? = null,
    var subtotal: Double = 0.00,
    var fee: Double = 0.00,
    var total: Double = 0.00,
    var multipleTransfer: Boolean? = null,
    var ticketColor: String? = null,
    var textColor: String? = null,
    var ticketImage: String? = null
): Serializable
