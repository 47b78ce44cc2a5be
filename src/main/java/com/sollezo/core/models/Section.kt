/*
 * Holds a section's mutable fields, its seat list and zone details, all defaulting to null, zero
 * or empty, as a Serializable data class; the one lookup scans seats linearly by code.
 */
package com.sollezo.core.models

import java.io.Serializable

data class Section(
    var id: String? = null,
    var code: String? = null,
    var name: String? = null,
    var numbered: String? = null,
    var availability: String? = null,
    var total: String? = null,
    var sectionID: String? = null,
    var seats: List<Seat> = emptyList(),
    var minSeats: Int = 0,
    var maxSeats: Int = 0,
    var multipleSeats: Int = 0,
    var price: Float = 0f,
    var zoneID: String? = null,
    var zoneName: String? = null,
    var zonePrice: String? = null,
    var zoneCurrency: String? = null,
    var zoneColor: String? = null
) : Serializable {

    fun getSeatBySeatCode(seatCode: String): Seat? {
        for (seat in seats) {
            // The first match wins, so a duplicated code hides later seats; an empty list returns
            // null.
            if (seat.code == seatCode) return seat
        }
        return null
    }
}
