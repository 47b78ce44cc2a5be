/*
 * Immutable, serializable position record whose code, name, type and abbreviation are all strings.
 */
package com.sollezo.baseball.mlb.models

import java.io.Serializable

data class MLBPlayerPosition (
        val code: String,
        val name: String,
        val type: String,
        val abbreviation: String
): Serializable {}
