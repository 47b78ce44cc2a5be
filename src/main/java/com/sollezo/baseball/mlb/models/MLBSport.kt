/*
 * Pairs an integer id with a link string as a Serializable value.
 */
package com.sollezo.baseball.mlb.models

import java.io.Serializable

data class MLBSport(
    val id: Int,
    val link: String
): Serializable
