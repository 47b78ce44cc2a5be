/*
 * Describes a division; id, link and name are required, while the other fields default to null.
 */
package com.sollezo.baseball.mlb.models

import java.io.Serializable

data class MLBDivision (
    val id: String,
    val link: String,
    val name: String,
    val nameShort: String? = null,
    val abbreviation: String? = null,
    val hasWildcard: Boolean? = null
) : Serializable
