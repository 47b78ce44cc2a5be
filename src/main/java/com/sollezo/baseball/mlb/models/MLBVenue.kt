/*
 * Serializable venue value; location is optional and defaults to null.
 */
package com.sollezo.baseball.mlb.models

import java.io.Serializable

data class MLBVenue(
    val id: Int,
    val name: String,
    val link: String,
    val location: MLBVenueLocation? = null
) : Serializable
