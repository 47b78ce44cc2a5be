/*
 * Carries one result: an event count with event, venue and team lists, plus a single team and
 * league.
 */
package com.sollezo.tickets.models

import com.sollezo.core.models.BMTeam

data class BMEventsPathResponse(val count: Int, val events: List<BMEvent>, val venues: List<BMVenue>, val teams: List<BMTeam>, val team: BMTeam, val league: BMLeague)
