/*
 * Holds one event's details as an immutable value. Nullable properties such as date, the promotion
 * and sale bounds, teamID and extID may be absent, while several on/off settings are stored as Int
 * rather than Boolean. Being a data class, it gets value equality, copy and toString from its
 * constructor properties.
 */
package com.sollezo.tickets.models

/**
 * Equality and hashCode cover every constructor property, lists included, which compare by their
 * elements' own equals. A changed event therefore needs copy(...).
 */
data class BMEventInVenue (

        val id: Int,
        val name: String,
        val image: String,
        val preview: String,
        val date: String?,
        val dateless: Int,
        val description: String,
        val promotionDate: Int?,
        val promotionEndDate: Int?,
        val startSaleDate: Int?,
        val endSaleDate: Int?,
        val currency: String,
        val eventLabel: String,
        val resale: Int,
        val teamID: Int?,
        val venueID: Int,
        val showPromotion: Int,
        val enabled: Int,
        val showInApp: Int,
        val exchange: Int,
        val extID: Int?,
        val eventTypeID: Int,
        val status: Int,
        val showAvailability: Int,
        val message: String,
        val badges: List<String>,
        val password: Boolean,
        val bank: Boolean,
        val utc_date: String?,
        val format_date: String?,
        val teamName: String?,
        val teamPath: String?,
        val preSaleOptions: List<PresaleOption>,
        val dynamic: Boolean?,
        val imgs: List<String>,
        val lineup: List<BMEventLineup>,
        val media: List<String>,

        val isCreditEventAvailable: Boolean,

        val isBurnEventAvailable: Boolean

)
