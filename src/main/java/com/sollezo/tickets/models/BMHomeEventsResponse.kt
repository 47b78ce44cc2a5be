/*
 * Bundles three event lists with league and category lists; no field accepts null.
 */
package com.sollezo.tickets.models

data class BMHomeEventsResponse(val recommended: List<BMEvent>, val suggested: List<BMEvent>, val upcoming: List<BMEvent>, val leagues: List<BMLeague>, val categories: List<BMCategory>)
