/*
 * Serializable snapshot of a game's line score: inning state, count, per-inning rows and team
 * data.
 */
package com.sollezo.baseball.mlb.models

import java.io.Serializable

/**
 * currentInning alone may be null; every other field, including the defense and offense objects,
 * must be supplied.
 */
data class MLBLinescore(
    val currentInning: Int?,
    val currentInningOrdinal: String,
    val inningHalf: String,
    val isTopInning: Boolean,
    val scheduledInnings: Int,
    val balls: Int,
    val strikes: Int,
    val outs: Int,
    val innings: List<MLBLinescoreInning>,
    val teams: MLBLinescoreTeamsData,
    val defense: MLBLinescoreDefense,
    val offense: MLBLinescoreOffense
): Serializable
