/*
 * Holds one player's identity, name variants, birth details, body measurements, position,
 * handedness and optional stats as an immutable value that Java serialization can carry.
 */
package com.sollezo.baseball.mlb.models

import java.io.Serializable

/**
 * As a data class, equality, hashCode and copy cover every constructor property; only batSide,
 * pitchHand and stats may be null.
 */
data class MLBPlayer (
    val id: Int,
    val link: String,
    val firstName: String,
    val lastName: String,
    val fullName: String,
    val useName: String,
    val boxscoreName: String,
    val nameFirstLast: String,
    val firstLastName: String,
    val lastFirstName: String,
    val lastInitName: String,
    val fullFMLName: String,
    val fullLFMName: String,
    val initLastName: String,
    val currentAge: Int,
    val birthDate: String,
    val birthCity: String,
    val birthStateProvince: String,
    val birthCountry: String,
    val primaryNumber: String,
    val height: String,
    val weight: Int,
    val strikeZoneTop: Float,
    val strikeZoneBottom: Float,
    val active: Boolean,
    val primaryPosition: MLBPlayerPosition,
    val batSide: MLBHand?,
    val pitchHand: MLBHand?,
    val stats: List<MLBPlayerStats>?
): Serializable {}
