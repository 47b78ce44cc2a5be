/*
 * Immutable zone with an integer price, optional extID, and non-null section and promo lists.
 */
package com.sollezo.tickets.models

data class BMZonesV2(
    val id: Int,
    val name: String,
    val color: String,
    val price: Int,
    val currency: String,
    val extID: Int?,
    val sections: List<BMSectionV2>,
    val promos: List<String>

)
