/*
 * One presale ticket: its zone, section and seat names and IDs, its purchase code and event, the
 * allowed, used and available counters, and a sold flag, with every field required.
 */
package com.sollezo.tickets.models

data class PreSaleTicket(
    val zoneName: String,
    val sectionName: String,
    val seatName: String,
    val purchaseCodeID: Long,
    val purchaseCode: String,
    val eventName: String,
    val seatID: Int,
    val sectionID: Int,
    val eventID: Int,
    val allowPreSaleSeats: Int,
    val allowGeneralSeats: Int,
    val allowed: Int,
    val used: Int,
    val available: Int,
    val sold: Boolean
)
