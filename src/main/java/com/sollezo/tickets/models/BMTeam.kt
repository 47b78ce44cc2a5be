/*
 * Immutable team record with identifiers, image strings and an event count; the next-event and
 * queue fields are nullable and may be absent.
 */
package com.sollezo.tickets.models

data class BMTeam(
    val id: Int,
    val path: String,
    val tag: String,
    val events: Int,
    val image_desktop: String,
    val image_mobile: String,
    val logo: String,
    val name: String,
    val next_event_name: String?,
    val next_event_unix_date: Int?,
    val next_event_utc_date: String?,
    val virtual_queue: Boolean?,
    val queue: BMQueueEventInfo?
)
