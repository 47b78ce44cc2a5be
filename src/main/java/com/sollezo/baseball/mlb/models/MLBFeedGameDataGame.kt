/*
 * Groups a game's identifying and classification fields, all non-null strings, into one
 * serializable value.
 */
package com.sollezo.baseball.mlb.models

import java.io.Serializable

data class MLBFeedGameDataGame(
    val pk: String,
    val type: String,
    val doubleHeader: String,
    val id: String,
    val gamedayType: String,
    val tiebreaker: String,
    val gameNumber: String,
    val calendarEventID: String,
    val season: String,
    val seasonDisplay: String,
) : Serializable
