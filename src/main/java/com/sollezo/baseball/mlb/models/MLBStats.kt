package com.sollezo.baseball.mlb.models

import java.io.Serializable

/**
 * Modelo que se usa para los stats del jugador.
 */
data class MLBStats(
    val batting: MLBStat,
    val pitching: MLBStat,
    val fielding: MLBStat
) : Serializable
