/*
 * Serializable weather record holding condition, temperature and wind as plain strings.
 */
package com.sollezo.baseball.mlb.models

import java.io.Serializable

data class MLBWeather(
    val condition: String,
    val temp: String,
    val wind: String
) : Serializable
