/*
 * Holds one team's standings entry as an immutable value: ranks and games-back figures as strings,
 * counts as Int, status flags as Boolean, plus nested league record, streak and split records.
 */
package com.sollezo.baseball.mlb.models

import java.io.Serializable

/**
 * Only team may be omitted (it defaults to null); serializing also requires each nested type to be
 * Serializable.
 */
data class MLBTeamRecord(
    val team: MLBTeam? = null,
    val divisionRank: String,
    val leagueRank: String,
    val wildCardRank: String,
    val sportRank: String,
    val gamesPlayed: Int,
    val gamesBack: String,
    val wildCardGamesBack: String,
    val leagueGamesBack: String,
    val springLeagueGamesBack: String,
    val sportGamesBack: String,
    val divisionGamesBack: String,
    val conferenceGamesBack: String,
    val leagueRecord: MLBLeagueRecord,
    val lastUpdated: String,
    val runsAllowed: Int,
    val runsScored: Int,
    val divisionChamp: Boolean,
    val divisionLeader: Boolean,
    val hasWildcard: Boolean,
    val clinched: Boolean,
    val eliminationNumber: String,
    val wins: Int,
    val losses: Int,
    val runDifferential: Int,
    val streak: MLBStreak,
    val records: MLBRecords

) : Serializable
