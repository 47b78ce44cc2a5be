/*
 * Holds wins, losses and a text percentage tied to one division.
 */
package com.sollezo.baseball.mlb.models

import java.io.Serializable

data class MLBDivisionRecord (
    val wins: Int,
    val losses: Int,
    val pct: String,
    val division: MLBDivision
) : Serializable
