/*
 * Holds one event as a Gson-mapped data record with image variants, dates, venue, prices, zones,
 * metadata and queue details, and implements Serializable so instances can pass through Java
 * serialization.
 */
package com.sollezo.tickets.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Only name, image_mobile, image_desktop, venue, city, state, type, path and multiDateEvent lack
 * defaults, so Kotlin callers must pass them; multiDateEvent is nullable yet still required.
 */
data class BMEventV3(
    val id: Int? = null,
    val name: String,
    val subtitle: String? = null,
    val image_mobile: String,
    val image_desktop: String,
    val image_hero: String? = null,
    val image_populars: String? = null,
    val image_highlights: String? = null,
    val img_upcoming_matches: String? = null,
    val date: String? = null,
    val utc_date: String? = null,
    val venue: String,
    val city: String,
    val state: String,
    val type: String,
    @SerializedName("multiDateEvent") var multiDateEvent: Boolean?,
    val message: String? = null,
    val badges: List<String>? = emptyList(),
    val cheapestPrice: Double? = null,
    val zones: List<BMZonePrice>? = emptyList(),
    val tags: List<String>? = emptyList(),
    @SerializedName("metadata") val metadata: List<BMMetadata>? = emptyList(),
    val team: BMEventTeam? = null,
    val artist: Artist? = null,
    val path: String,
    val virtual_queue: Boolean? = null,
    val queue: BMQueueEventInfo? = null,
    @SerializedName("utcDates") val utcDates: List<String>? = null,
    @SerializedName("groupedEvents") val groupedEvents: List<GroupedEvent>? = null
) : Serializable
