/*
 * Holds one pitch's measurements in read-only, nullable properties, so any reading may be absent;
 * implementing Serializable lets instances be Java-serialized.
 */
package com.sollezo.baseball.mlb.models

import java.io.Serializable

data class MLBPlayEventPitchData(
    val coordinates: MLBPitchDataCoordinates?,
    val breaks: MLBPitchDataBreaks?,
    val endSpeed: Float?,
    val extension: Float?,
    val plateTime: Float?,
    val startSpeed: Float?,
    val strikeZoneBottom: Float?,
    val strikeZoneTop: Float?,
    val zone: Int?,
) : Serializable
