/*
 * Holds one ball, strike and out count as a serializable value.
 */
package com.sollezo.baseball.mlb.models

import java.io.Serializable

data class MLBPlayCount(
    val balls: Int,
    val strikes: Int,
    val outs: Int
): Serializable
