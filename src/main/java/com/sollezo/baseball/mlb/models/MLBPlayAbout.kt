/*
 * Holds one play's summary as a serializable value: its at-bat index, inning half, timing and
 * outcome flags.
 */
package com.sollezo.baseball.mlb.models

import java.io.Serializable

data class MLBPlayAbout(
    val atBatIndex: Int,
    val halfInning: String,
    val inning: Int,
    val startTime: String,
    val endTime: String,
    val isComplete: Boolean,
    val isScoringPlay: Boolean,
    val hasReview: Boolean,
    val hasOut: Boolean,
    val captivatingIndex: Int
): Serializable
