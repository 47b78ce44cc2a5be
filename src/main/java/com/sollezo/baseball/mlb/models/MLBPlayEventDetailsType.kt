package com.sollezo.baseball.mlb.models

import java.io.Serializable

/**
 * The umpire's call on a pitch; code is "B", "S", "F", "X" and so on.
 */
data class MLBPlayEventDetailsType(
    val code: String,
    val description: String?
) : Serializable
