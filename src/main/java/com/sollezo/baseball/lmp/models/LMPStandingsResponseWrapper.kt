/*
 * Holds one standings response under a response field, adding one nesting level.
 */
package com.sollezo.baseball.lmp.models

data class LMPStandingsResponseWrapper(
    val response: LMPStandingsResponse
)
