/*
 * Describes one team, where only id, name and link are required and other details default to null.
 */
package com.sollezo.baseball.mlb.models

import java.io.Serializable

/**
 * Venue, league and record objects must also be Serializable, or serializing a team holding them
 * fails.
 */
data class MLBTeam(
    val id: Int,
    val name: String,
    val link: String,
    val teamCode: String? = null,
    val teamName: String? = null,
    val abbreviation: String? = null,
    val locationName: String? = null,
    val firstYearOfPlay: String? = null,
    val venue: MLBVenue? = null,
    val league: MLBLeagueShort? = null,
    val record: MLBTeamRecord? = null,
)  : Serializable
