/*
 * Holds one streak as its type label, length and short code.
 */
package com.sollezo.baseball.mlb.models

import java.io.Serializable

data class MLBStreak(
    val streakType: String,
    val streakNumber: Int,
    val streakCode: String,
) : Serializable
