/*
 * Pairs the batter and pitcher facing each other in one play; neither may be null.
 */
package com.sollezo.baseball.mlb.models

import java.io.Serializable

data class MLBPlayMatchup(
    val batter: MLBPersonShort,
    val pitcher: MLBPersonShort
) : Serializable
