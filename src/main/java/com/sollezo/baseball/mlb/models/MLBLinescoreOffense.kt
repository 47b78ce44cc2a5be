/*
 * Holds one team's offense: nullable runners on first, second and third and a nullable batter,
 * with onDeck, inHole and pitcher required.
 */
package com.sollezo.baseball.mlb.models

import java.io.Serializable

data class MLBLinescoreOffense(
    val first: MLBPlayer? = null,
    val second: MLBPlayer? = null,
    val third: MLBPlayer? = null,
    val batter: MLBPlayer? = null,
    val onDeck: MLBPlayer,
    val inHole: MLBPlayer,
    val pitcher: MLBPlayer,
    val team: MLBTeam
): Serializable
