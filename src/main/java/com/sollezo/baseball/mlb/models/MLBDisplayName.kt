package com.sollezo.baseball.mlb.models

import java.io.Serializable

/**
 * A stats type or group as the stats API names it, e.g. "statsSingleSeason" or "pitching".
 */
data class MLBDisplayName(
    val displayName: String
) : Serializable
