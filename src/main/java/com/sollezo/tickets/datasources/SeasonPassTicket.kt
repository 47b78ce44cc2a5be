/*
 * Flat, serializable record of one ticket: barcode, status, seat location names and numeric Long
 * IDs.
 */
package com.sollezo.tickets.datasources

import java.io.Serializable

/**
 * Only type is nullable; event_date stays a plain string, so any date parsing happens outside this
 * class.
 */
data class SeasonPassTicket(
    val ticketID: Long,
    val barcode: String,
    val status: String,
    val event_name: String,
    val zone_name: String,
    val section_name: String,
    val seat_name: String,
    val purchaseID: Long,
    val seatID: Long,
    val sectionID: Long,
    val eventID: Long,
    val type: String?,
    val teamID: Long,
    val saleEventID: Long,
    val event_date: String
) : Serializable
