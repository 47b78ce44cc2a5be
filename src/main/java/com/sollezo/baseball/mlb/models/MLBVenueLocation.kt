/*
 * Serializable record of a venue's city and state; coordinates and time zone may be absent.
 */
package com.sollezo.baseball.mlb.models

import java.io.Serializable

data class MLBVenueLocation(
    val city: String,
    val state: String,
    val stateAbbrev: String,
    val defaultCoordinates: MLBVenueLocationCoordinates? = null,
    val timeZone: MLBTimeZone? = null
): Serializable
