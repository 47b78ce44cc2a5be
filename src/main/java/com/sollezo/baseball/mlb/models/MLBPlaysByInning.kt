/*
 * Holds two index bounds plus top and bottom integer lists as one Serializable value.
 */
package com.sollezo.baseball.mlb.models

import java.io.Serializable

data class MLBPlaysByInning(
    val startIndex: Int,
    val endIndex: Int,
    val top: List<Int>,
    val bottom: List<Int>
): Serializable
