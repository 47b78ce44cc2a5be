/*
 * Holds a league season's key dates as strings; only regular-season start and end are non-null.
 */
package com.sollezo.baseball.mlb.models

import java.io.Serializable

data class MLBLeagueSeasonDateInfo (
	val regularSeasonStartDate: String,
	val regularSeasonEndDate: String,
	val postSeasonStartDate: String?,
	val postSeasonEndDate: String?,
	val lastDate1stHalf: String?,
	val firstDate2ndHalf: String?
): Serializable
