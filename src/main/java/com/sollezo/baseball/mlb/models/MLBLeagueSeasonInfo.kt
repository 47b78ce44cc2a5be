/*
 * Season record identified by seasonId; dates stay strings, and only the regular-season start and
 * end are required.
 */
package com.sollezo.baseball.mlb.models

import java.io.Serializable

data class MLBLeagueSeasonInfo (
		val seasonId: String,
		val regularSeasonStartDate: String,
		val regularSeasonEndDate: String,
		val postSeasonStartDate: String?,
		val postSeasonEndDate: String?,
		val seasonStartDate: String?,
		val seasonEndDate: String?
): Serializable
