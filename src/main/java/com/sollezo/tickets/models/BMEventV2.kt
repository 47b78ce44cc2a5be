/*
 * Holds one event's listing data, mostly read-only except multiDateEvent; id, date, utc_date,
 * team, queue and artist may be null.
 */
package com.sollezo.tickets.models

/**
 * Equality and hashCode cover every field, including the mutable multiDateEvent, so changing it
 * alters equality and hash lookups.
 */
data class BMEventV2(
    val id: Int?,
    val name: String,
    val type: String,
    val path: String,
    val image: String?,
    val image_mobile: String,
    val image_desktop: String,
    val badges: List<String>,
    val tags: List<String>,
    val date: String?,
    val utc_date: String?,
    var multiDateEvent: Boolean?,
    val venue: String,
    val city: String,
    val state: String,
    val team: TeamEventItem?,
    val message: String,
    val virtual_queue: Boolean?,
    val queue: BMQueueEventInfo?,
    val artist: Artist?,
)
