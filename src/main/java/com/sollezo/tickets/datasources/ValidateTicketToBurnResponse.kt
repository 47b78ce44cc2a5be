/*
 * Holds ticket, event, seat, section and ownership details for one ticket, plus optional
 * season-pass data and burn limits, as a Serializable value.
 */
package com.sollezo.tickets.datasources

import java.io.Serializable

/**
 * The four name fields default to an empty string and all other fields to null, so an omitted name
 * reads as empty text while an omitted id or flag stays null.
 */
data class ValidateTicketToBurnResponse (
    val barcode: String? = null,
    val eventID: Long? = null,
    val event_name: String? = "",
    val owner: Boolean? = null,
    val purchaseID: Long? = null,
    val saleEventID: Long? = null,
    val saleID: Long? = null,
    val seatID: Long? = null,
    val seat_name: String? = "",
    val sectionID: Long? = null,
    val section_name: String? = "",
    val status: String? = null,
    val teamID: Long? = null,
    val ticketID: Long? = null,
    val zone_name: String? = "",
    val isSeasonPass: Boolean? = null,
    val seasonPassCode: String? = null,
    val availableTickets: Int? = null,
    val tickets: List<SeasonPassTicket>? = null,
    val burnLimits: BurnLimits? = null
):Serializable
