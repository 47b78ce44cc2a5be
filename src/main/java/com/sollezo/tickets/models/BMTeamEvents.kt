/*
 * Immutable event listing record with venue, location, badge and tag lists, and optional queue
 * details.
 */
package com.sollezo.tickets.models

/**
 * Only credits has a default (null), so every other argument must be passed when constructing.
 */
data class BMTeamEvents(
    val name: String?,
    val image: String?,
    val venue: String,
    val credits: Int? = null,
    val city: String,
    val state: String,
    val path: String,
    val subtitle: String?,
    val badges: List<String>,
    val tags: List<String>,
    val date: String?,
    val utc_date: String?,
    val type: String?,
    val message: String?,
    val virtual_queue: Boolean?,
    val queue: BMQueueEventInfo?
)
