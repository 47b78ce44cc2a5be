package com.sollezo.baseball.mlb.models

import java.io.Serializable

/**
 * Registro de liga de un equipo MLB
 */
data class MLBLeagueRecord(
    val wins: Int,
    val losses: Int,
    val pct: String  // Porcentaje de victorias
) : Serializable
