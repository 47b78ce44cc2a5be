/*
 * Holds a ticket section's prices, purchase limits and availability, with optional links to its
 * zone, venue, event and seats.
 */
package com.sollezo.tickets.models

/**
 * Description and zone are var, so changing them also changes equals and hashCode results.
 */
data class BMSection(
    val id: String,
    val name: String,
    val code: String,
    var description: String? = null,
    val numbered: Int,
    val originalPrice: Float? = null,
    val price: Float,
    val availability: Int,
    val total: Double,
    val sectionID: Int,
    val zoneID: Int,
    val min: Int,
    val max: Int,
    val multiple: Int,
    var zone: BMZone? = null,
    val venue: BMVenue? = null,
    val event: BMEvent? = null,
    val seats: List<BMSeat>? = null,
)
