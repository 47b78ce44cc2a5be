/*
 * Records which MLBPlayer fills each defensive position for one MLBTeam, with team as the only
 * required value.
 */
package com.sollezo.baseball.mlb.models

import java.io.Serializable

/**
 * Every position defaults to null, so an instance can be built with only the known fielders.
 */
data class MLBLinescoreDefense(
    val pitcher: MLBPlayer? = null,
    val catcher: MLBPlayer? = null,
    val first: MLBPlayer? = null,
    val second: MLBPlayer? = null,
    val third: MLBPlayer? = null,
    val shortstop: MLBPlayer? = null,
    val left: MLBPlayer? = null,
    val center: MLBPlayer? = null,
    val right: MLBPlayer? = null,
    val team: MLBTeam
): Serializable
