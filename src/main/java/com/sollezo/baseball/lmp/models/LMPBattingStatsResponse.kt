/*
 * Wraps the list of LMPBattingStat that getIndividualBattingStats returns.
 */
package com.sollezo.baseball.lmp.models

data class LMPBattingStatsResponse(
    val response: List<LMPBattingStat>
)
