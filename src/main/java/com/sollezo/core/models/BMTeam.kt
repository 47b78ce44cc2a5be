/*
 * Holds a team's profile as a serializable data class with all-nullable string fields, and the has
 * methods turn its section flags into booleans.
 */
package com.sollezo.core.models

import java.io.Serializable

/**
 * Every property is a mutable var, so equals and hashCode change whenever a field is reassigned.
 */
data class BMTeam(
    var id: String?,
    var alias: String? = null,
    var name: String? = null,
    var logo: String? = null,
    var banner: String? = null,
    var img_mobile: String? = null,
    var img_desktop: String? = null,
    var path: String? = null,
    var events: String? = null,
    var news: String? = null,
    var results: String? = null,
    var roster: String? = null,
    var calendar: String? = null,
    var standing: String? = null,
    var statistics: String? = null,
    var primaryColor: String? = null,
    var secondaryColor: String? = null,
    var league: String? = null,
    var webText: String? = null
) : Serializable {
    /**
     * Only the exact string "1" counts, so null, "0" or "true" all give false.
     */
    fun hasEvents() = events == "1"

    fun hasNews() = news == "1"

    fun hasResults() = results == "1"

    fun hasRoster() = roster == "1"

    fun hasCalendar() = calendar == "1"

    fun hasStanding() = standing == "1"

    fun hasStatistics() = statistics == "1"
}
