/*
 * Wraps the MLBStandingRecord list; serializing it also serializes every nested record.
 */
package com.sollezo.baseball.mlb.models

import java.io.Serializable

data class MLBStandingsResponse(
    val records: List<MLBStandingRecord>
): Serializable
