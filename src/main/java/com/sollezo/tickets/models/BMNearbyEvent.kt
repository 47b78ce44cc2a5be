/*
 * Holds one event record as a Serializable data class whose fields map JSON keys by name, with
 * Gson names on a few, including venue coordinates and a distance in kilometres.
 */
package com.sollezo.tickets.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * With no defaults for name, path and other fields there is no no-argument constructor, so Gson
 * allocates the object without running it: defaults are then not applied, and missing JSON keys
 * leave even non-null fields null.
 */
data class BMNearbyEvent(
        val id: Int? = null,
        val name: String,
        val subtitle: String? = null,
        val image_mobile: String,
        val image_desktop: String,
        val date: String? = null,
        val utc_date: String? = null,
        val venue: String,
        val city: String,
        val state: String,
        val type: String,
        val message: String? = null,
        val badges: List<String>? = emptyList(),
        val cheapestPrice: Double? = null,
        val zones: List<BMZonePrice>? = emptyList(),
        val tags: List<String>? = emptyList(),
        val metadata: List<BMMetadata>? = emptyList(),
        @SerializedName("multiDateEvent")
        var multiDateEvent: Boolean?,
        val team: BMEventTeam? = null,
        val artist: Artist? = null,
        val virtual_queue: Boolean? = null,
        val queue: BMQueueEventInfo? = null,
        val venue_lat: Double? = null,
        val venue_lng: Double? = null,
        val venue_id: Int? = null,
        val distance_km: Double? = null,
        val path: String,

        @SerializedName("utcDates")
        val utcDates: List<String>? = null,

        @SerializedName("groupedEvents")
        val groupedEvents: List<GroupedEvent>? = null
) : Serializable
