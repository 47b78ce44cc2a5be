/*
 * Groups a game feed's core data: game, time, status, teams, venue, weather and a string-keyed
 * player map.
 */
package com.sollezo.baseball.mlb.models

import java.io.Serializable

/**
 * Java serialization of this class succeeds only if every nested model type is also Serializable.
 */
data class MLBFeedGameData (
    val game: MLBFeedGameDataGame,
    val datetime: MLBFeedGameDataDateTime,
    val status: MLBGameStatus,
    val teams: MLBFeedGameDataTeams,
    val players: Map<String,MLBPlayer>,
    val venue: MLBVenue,
    val weather: MLBWeather
) : Serializable
