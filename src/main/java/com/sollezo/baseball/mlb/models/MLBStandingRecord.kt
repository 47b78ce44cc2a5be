/*
 * Holds one MLBDivision with its team records, plus lastUpdated and standingsType strings.
 */
package com.sollezo.baseball.mlb.models

import java.io.Serializable

data class MLBStandingRecord(
    val division: MLBDivision,
    val lastUpdated: String,
    val standingsType: String,
    val teamRecords: List<MLBTeamRecord>
): Serializable
