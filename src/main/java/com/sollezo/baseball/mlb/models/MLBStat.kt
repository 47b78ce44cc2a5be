package com.sollezo.baseball.mlb.models

import java.io.Serializable

/**
 * Modelo que se usa para mostrar los stats generales que necesitamos mostrar del jugador.
 */
data class MLBStat(
    val flyOuts: Int,
    val groundOuts: Int,
    val runs: Int,
    val doubles: Int,
    val triples: Int,
    val homeRuns: Int,
    val strikeOuts: Int,
    val baseOnBalls: Int,
    val hits: Int,
    val hitByPitch: Int,
    val atBats: Int,
    val caughtStealing: Int,
    val stolenBases: Int,
    val stolenBasePercentage: String,
    val rbi: Int,
    val leftOnBase: Int,
    val sacFlies: Int,
    val sacBunts: Int,
    val avg: String? = null,
    val obp: String,
    val slg: String,
    val ops: String,
    val era: String,
    val inningsPitched: String,
    val wins: Int,
    val losses: Int,
    val saves: Int,
    val holds: Int,
    val blownSaves: Int,
    val earnedRuns: Int,
    val battersFaced: Int,
    val outs: Int,
    val pitchesThrown: Int,
    val balls: Int,
    val strikes: Int,
    val assists: Int,
    val putOuts: Int,
    val errors: Int,
    val gamesPlayed: Int,
) : Serializable
