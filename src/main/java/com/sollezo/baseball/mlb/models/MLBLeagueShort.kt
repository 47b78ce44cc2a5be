/*
 * Minimal league reference with a numeric id, display name and link string.
 */
package com.sollezo.baseball.mlb.models

import java.io.Serializable

data class MLBLeagueShort (
	val id: Int,
	val name: String,
	val link: String
): Serializable
