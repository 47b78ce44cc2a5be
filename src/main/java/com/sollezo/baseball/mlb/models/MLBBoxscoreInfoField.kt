/*
 * One boxscore label with an optional value that defaults to null.
 */
package com.sollezo.baseball.mlb.models

import java.io.Serializable

data class MLBBoxscoreInfoField(
    val label: String,
    val value: String? = null
) : Serializable
