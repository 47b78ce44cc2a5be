/*
 * Serializable value holding a person's numeric id, full name and link.
 */
package com.sollezo.baseball.mlb.models

import java.io.Serializable

data class MLBPersonShort(
    val id: Int,
    val fullName: String,
    val link: String
): Serializable
