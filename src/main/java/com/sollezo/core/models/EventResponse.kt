/*
 * Holds one event's details as an immutable value, with nested types for images, lineup, media,
 * promos, queue, team and venue; Serializable lets the whole object be written with Java
 * serialization.
 */
package com.sollezo.core.models

import java.io.Serializable

/**
 * Java serialization walks every field, so each nested value, including the untyped default_promos
 * elements, must itself be Serializable or writing throws NotSerializableException; sale and
 * presale times are Long while date and utc_date stay strings.
 */
data class EventResponse(
    val id: Int,
    val name: String,
    val subtitle: String?,
    val availability: Boolean,
    val badges: List<String>,
    val banks_allowed: List<String>?,
    val conversionPixel: List<String>?,
    val credits: Int,
    val date: String?,
    val default_promos: List<Any>,
    val description: String?,
    val dynamic: Boolean,
    val image: String,
    val image_mobile: String,
    val image_desktop: String,
    val imgs: List<EventImgs>,
    val is_bank_required: Boolean,
    val is_burn_available: Boolean,
    val is_credit_available: Boolean,
    val is_password_required: Boolean,
    val lineup: List<EventLineup>,
    val media: List<EventMedia>,
    val message: String?,
    val path: String,
    val pixel: List<String>?,
    val presale: Boolean,
    val presale_end_date: Long,
    val presale_options: List<EventPresaleOptions>,
    val pressale_start_date: Long,
    val promos: List<EventPromos>,
    val queue: EventQueueInfo?,
    val resale: Boolean,
    val sale_end_date: Long,
    val sale_start_date: Long,
    val team: EventTeam,
    val type: String,
    val url: String,
    val utc_date: String?,
    val venue: EventVenue,
    val version: String,
    val virtual_queue: Boolean
) : Serializable
