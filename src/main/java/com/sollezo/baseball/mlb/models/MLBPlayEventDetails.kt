/*
 * Carries one event's description, code, display colors and ball, strike and in-play flags.
 */
package com.sollezo.baseball.mlb.models

import java.io.Serializable

data class MLBPlayEventDetails(
    val description: String,
    val code: String,
    val ballColor: String,
    val trailColor: String,
    val isInPlay: Boolean,
    val isStrike: Boolean,
    val isBall: Boolean,
    var call: MLBPlayEventDetailsType?
): Serializable
