/*
 * Groups lists of events and teams with a current match day string; matchDays, upcoming,
 * highlights and recommended share one element type.
 */
package com.sollezo.tickets.datasources

import java.io.Serializable

data class TeamsAndEventsResponse(
    val currentMatchDay: String? = null,
    val matchDays: List<EventsUpcomingByCategoryResponse>? = null,
    val teams: List<TeamsByCategoryResponse>? = null,
    val upcoming: List<EventsUpcomingByCategoryResponse>,
    val highlights: List<EventsUpcomingByCategoryResponse>? = null,
    val recommended: List<EventsUpcomingByCategoryResponse>? = null,
) : Serializable
