/*
 * Request data for reserving tickets to an event.
 */
package com.sollezo.tickets.models

/**
 * Every field but publicKey and eventID defaults to null, so callers set only the ones they need.
 */
data class ReservationBody (
    val publicKey: String,
    val eventID: Int,
    val sectionID: Int? = null,
    val quantity: Int? = null,
    val sections: List<ReservationSection>? = null,
    val promoCode: String? = null,
    val seatIDs: List<Int>? = null,
    val isPreSale: Boolean? = null,
    val accessCode: String? = null,
    val burnPurchaseID: Long? = null,
    val burnCodes: String? = null,
    val creditCode: String? = null
);
