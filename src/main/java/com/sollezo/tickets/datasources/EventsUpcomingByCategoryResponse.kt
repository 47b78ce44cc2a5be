/*
 * Models one upcoming event, with an optional nested team, artist and metadata list, as a plain
 * value type that can be constructed, compared, copied and Java-serialized.
 */
package com.sollezo.tickets.datasources

import java.io.Serializable

/**
 * Every property is nullable and defaults to null, so any subset of fields may be given; Java
 * serialization also writes the nested team, artist and metadata objects and throws
 * NotSerializableException if their runtime types are not Serializable.
 */
data class EventsUpcomingByCategoryResponse (
    val badges: List<String>? = null,
    val cheapestPrice: Float? = null,
    val city: String? = null,
    val date: String? = null,
    val id: Long? = null,
    val image_desktop: String? = null,
    val image_mobile: String? = null,
    val image_hero: String? = null,
    val image_populars: String? = null,
    val image_highlights: String? = null,
    val message: String? = null,
    val name: String? = null,
    val originalName: String? = null,
    val path: String? = null,
    val state: String? = null,
    val subtitle: String? = null,
    val tags: List<String>? = null,
    val teamID: Long? = null,
    val team: TeamEventsUpcomingByCategoryResponse? = null,
    val utcDates: List<String>? = null,
    val utc_date: String? = null,
    val venue: String? = null,
    val virtual_queue: Boolean? = null,
    val type: String? = null,
    val queue: String? = null,
    val is_highlighted: Long? = null,
    val venue_lat: Double? = null,
    val venue_lng: Double? = null,
    val venue_id: Long? = null,
    val distance_km: Double? = null,
    val metadata: List<EventMetadataResponse>? = null,
    val artist: EventArtistResponse? = null
) : Serializable {
}
