/*
 * Records a play's outcome: three required text fields plus the count of runs batted in.
 */
package com.sollezo.baseball.mlb.models

import java.io.Serializable

data class MLBPlayResult(
    val type: String,
    val event: String,
    val description: String,
    val rbi: Int
) : Serializable
