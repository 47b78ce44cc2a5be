package com.sollezo.baseball.mlb.models

import java.io.Serializable

/**
 * Estado detallado de un juego MLB
 */
data class MLBGameStatus(
    val abstractGameState: String,
    val codedGameState: String,
    val detailedState: String,
    val statusCode: String,
    val abstractGameCode: String
) : Serializable
