package com.sollezo.baseball.mlb.models

import java.io.Serializable

/**
 * Liga MLB
 */
data class MLBLeague(
    val id: Int,
    val name: String,
    val link: String,
    val abbreviation: String,
    val nameShort: String,
    val seasonState: String,
    val hasWildCard: Boolean,
    val hasSplitSeason: Boolean,
    val hasPlayoffPoints: Boolean,
    val numGames: Int,
    val numTeams: Int,
    val season: String,
    val orgCode: String,
    val conferencesInUse: Boolean,
    val divisionsInUse: Boolean,
    val seasonDateInfo: MLBLeagueSeasonDateInfo
) : Serializable
