/*
 * Describes one play: its result, count and matchup, its events, and lists of indexes.
 */
package com.sollezo.baseball.mlb.models

import java.io.Serializable

/**
 * Java serialization of an instance also requires every nested property type to be serializable at
 * runtime.
 */
data class MLBPlay(
    val result: MLBPlayResult,
    val about: MLBPlayAbout,
    val count: MLBPlayCount,
    val matchup: MLBPlayMatchup,
    val pitchIndex: List<Int>,
    val actionIndex: List<Int>,
    val runnerIndex: List<Int>,
    val playEvents: List<MLBPlayEvent>,
    val atBatIndex: Int,
    val playEndTime: String
): Serializable
