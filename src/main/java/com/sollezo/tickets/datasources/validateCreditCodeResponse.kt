/*
 * Carries one response record of counts, barcode, IDs and names for an event, seat, section and
 * zone as a single immutable value.
 */
package com.sollezo.tickets.datasources

/**
 * Every property is nullable, so callers must handle null for each field.
 */
data class validateCreditCodeResponse(
    val allowed: Int?,
    val allowedOld: Int?,
    val available: Int?,
    val availableOld: Int?,
    val barcode: String?,
    val credits: Int?,
    val eventID: Int?,
    val event_name: String?,
    val id: Int?,
    val purchaseID: Int?,
    val seatID: Int?,
    val seat_name: String?,
    val sectionID: Int?,
    val section_name: String?,
    val teamID: Int?,
    val type: Int?,
    val used: Int?,
    val zone_name: String?,
    val zones: String?
)
