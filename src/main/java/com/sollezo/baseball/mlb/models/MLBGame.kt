package com.sollezo.baseball.mlb.models

import java.io.Serializable

/**
 * Game information structure for MLB API responses
 */
data class MLBGame(
    val gamePk: Int,
    val link: String,
    val gameType: String,
    val season: String,
    val gameDate: String,
    val isTie: Boolean,
    val doubleHeader: String,
    val gamedayType: String,
    val tiebreaker: String,
    val gameNumber: String,
    val calendarEventID: String,
    val seasonDisplay: String,
    val dayNight: String,
    val scheduledInnings: Int,
    val gamesInSeries: Int,
    val seriesGameNumber: Int,
    val seriesDescription: String,
    val status: MLBGameStatus,
    val teams: MLBGameTeams,
    val venue: MLBVenue,
    val linescore: MLBLinescore? = null,
    val decisions: MLBGameDecisions? = null
) : Serializable
