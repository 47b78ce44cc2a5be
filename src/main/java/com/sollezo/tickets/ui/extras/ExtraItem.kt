/*
 * Row types for extras: a seat alone, or a seat paired with an event extra and a changeable
 * missing flag.
 */
package com.sollezo.tickets.ui.extras

import com.sollezo.tickets.models.BMEventExtra
import com.sollezo.tickets.models.BMSeat

sealed class ExtraItem {
    class SeatInfo(val seat: BMSeat) : ExtraItem()
    data class SeatExtra(val seat: BMSeat, val eventExtra: BMEventExtra, var missing: Boolean = false) : ExtraItem()
}
