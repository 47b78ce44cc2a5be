/*
 * Serializable pair of Double latitude and longitude; equality and hashing come from both values.
 */
package com.sollezo.baseball.mlb.models

import java.io.Serializable

data class MLBVenueLocationCoordinates(
    val latitude: Double,
    val longitude: Double
) : Serializable
