package com.sollezo.baseball.repositories

import java.io.Serializable

/**
 * @property mlbLeagueIds used to filter the MLB API with the parameter leagueId
 * @property season the season to use
 */
data class LeagueItem (
    val name: String,
    val shortName: String,
    val image: String,
    val mlbLeagueIds: List<String>,
    val mlbSportId: String,
    val season: String
): Serializable
