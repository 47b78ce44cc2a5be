/*
 * Describes a ticket section using whole-number id, prices and totals, with an optional exchange
 * price, an optional external ID and a required promo list.
 */
package com.sollezo.tickets.models

data class BMSectionV2(
    val id: Int,
    val name: String,
    val code: String,
    val numbered: Int,
    val price: Int,
    val exchange_price: Int?,
    val availability: Int,
    val total: Int,
    val sectionID: Int,
    val zoneID: Int,
    val min: Int,
    val max: Int,
    val multiple: Int,
    val description: String?,
    val extID: Int?,
    val promos: List<String>
)
