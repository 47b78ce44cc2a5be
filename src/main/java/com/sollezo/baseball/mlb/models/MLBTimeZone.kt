/*
 * Serializable time zone value with id and tz strings plus an integer offset.
 */
package com.sollezo.baseball.mlb.models

import java.io.Serializable

data class MLBTimeZone(
    val id: String,
    val offset: Int,
    val tz: String
) : Serializable
