/*
 * Wraps a list of pitching stat rows under one response property.
 */
package com.sollezo.baseball.lmp.models

data class LMPPitchingStatsResponse(
    val response: List<LMPPitchingStat>,
)
