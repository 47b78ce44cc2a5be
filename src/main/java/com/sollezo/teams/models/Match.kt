/*
 * Holds one match, with each side optionally given as a Team object, an ID and a short name.
 */
package com.sollezo.teams.models

import java.io.Serializable

/**
 * Only id, both scores and status are required; changing a var field changes equals and hashCode.
 */
data class Match(
    val id: String,
    val bmEventID: String? = null,
    var date: String? = null,
    var hour: String? = null,
    val homeTeam: Team? = null,
    var homeScore: String,
    val homeTeamID: String? = null,
    val homeShortName: String? = null,
    val awayTeam: Team? = null,
    var awayScore: String,
    val awayTeamID: String? = null,
    val awayShortName: String? = null,
    val venue: String? = null,
    var status: Int,
    var playByPlayStatus: String? = null,
    var matchStatus: String? = null,
    var roundID: String? = null,
    val league: String? = null,
    val round: String? = null,
    val division: String? = null
): Serializable
