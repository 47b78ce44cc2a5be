/*
 * Holds overall counts and the MLBScheduleDate list, where each date carries its own games.
 */
package com.sollezo.baseball.mlb.models

import java.io.Serializable

data class MLBScheduleResponse(
    val totalItems: Int,
    val totalEvents: Int,
    val totalGames: Int,
    val totalGamesInProgress: Int,
    val dates: List<MLBScheduleDate>
): Serializable
