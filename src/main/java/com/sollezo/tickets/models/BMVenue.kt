/*
 * Mutable venue record where only type must be given; the other fields default to null or empty
 * lists.
 */
package com.sollezo.tickets.models

data class BMVenue(
    var id: String? = null,
    var name: String? = null,
    var city: String? = null,
    var state: String? = null,
    var code: String? = null,
    var type: Int,
    var zones: List<BMZone> = emptyList(),
    var event: BMEvent? = null,
    var promos: List<BMPromotion> = emptyList()
)
