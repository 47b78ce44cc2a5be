/*
 * Groups query results as three separate lists of events, venues and teams.
 */
package com.sollezo.tickets.models

data class BMEventsQueryResponse(val events: List<BMEventByQuery>, val venues: List<BMVenueByQuery>, val teams: List<BMTeamByQuery>)
