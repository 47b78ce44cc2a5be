/*
 * Immutable pitch values; unlike MLBPersonShort, it does not implement Serializable.
 */
package com.sollezo.baseball.mlb.models

data class MLBPitchDataBreaks(
    val breakAngle: Float,
    val breakLength: Float,
    val breakY: Int,
    val spinDirection: Int,
    val spinRate: Int
)
