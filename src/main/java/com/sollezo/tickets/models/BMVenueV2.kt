/*
 * Holds one venue's details, where promo lists, the attached event and the zone list may each be
 * null.
 */
package com.sollezo.tickets.models

data class BMVenueV2(
    val id: Int,
    val name: String,
    val code: String,
    val state: String,
    val city: String,
    val address: String,
    val maps: String,
    val type: Int,
    val promos: List<String>?,
    val defaultPromos: List<String>?,
    val event: BMEventInVenue?,
    val zones: List<BMZonesV2>?
)
