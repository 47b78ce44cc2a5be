package com.sollezo.baseball.mlb.models

import java.io.Serializable

/**
 * Información de un equipo en un juego MLB
 */
data class MLBGameTeam(
    val leagueRecord: MLBLeagueRecord,
    val score: Int,
    val team: MLBTeam,
    val probablePitcher: MLBPlayer? = null,
    val isWinner: Boolean,
    val splitSquad: Boolean,
    val seriesNumber: Int
) : Serializable
