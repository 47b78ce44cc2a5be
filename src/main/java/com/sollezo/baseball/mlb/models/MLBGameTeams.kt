package com.sollezo.baseball.mlb.models

import java.io.Serializable

/**
 * Equipos en un juego MLB
 */
data class MLBGameTeams(
    val away: MLBGameTeam,
    val home: MLBGameTeam
) : Serializable
