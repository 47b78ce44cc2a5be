/*
 * An immutable record for one event: its identity, display text and images, sale and presale
 * windows, team, venue, lineup, media, promotions, pixels and queue settings.
 */
package com.sollezo.tickets.models

/**
 * Equality, hashCode, copy and toString are generated from every constructor property. Kotlin
 * callers may pass null only for the nullable properties, such as the dates, the presale fields,
 * dynamic, queue and virtual_queue. The lists and all other properties need non-null values.
 */
data class BMEventV2ByUrl(
    val id: Int,
    val name: String,
    val subtitle: String?,
    val url: String,
    val image: String,
    val date: String?,
    val utc_date: String?,
    val credits: Int,
    val type: String,
    val description: String,
    val availability: Boolean,
    val img_mobile: String,
    val img_desktop: String,
    val resale: Boolean,
    val message: String,
    val badges: List<String>,
    val sale_start_date: Int?,
    val sale_end_date: Int?,
    val presale: Boolean?,
    val presale_start_date: Int?,
    val presale_end_date: Int?,
    val team: TeamEventItem,
    val venue: BMVenueV2,
    val path: String,
    val dynamic: Boolean?,
    val version: String,
    val presale_options: List<PresaleOption>?,
    val imgs: List<String>,
    val lineup: List<BMEventLineup>,
    val media: List<BMEventMedia>,
    val is_credit_available: Boolean,
    val is_burn_available: Boolean,
    val is_password_required: Boolean,
    val is_bank_required: Boolean,
    val promos: List<BMPromotion>,
    val default_promos: List<BMPromotion>,
    val pixel: List<String>,
    val conversionPixel: List<String>,
    val queue: BMQueueEventInfo?,
    val virtual_queue: Boolean?,
)
