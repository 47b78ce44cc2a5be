/*
 * Nests an LMPStandingsResponse under a single non-null response field.
 */
package com.prilero.charros.models

data class LMPStandingsResponseWrapper(
    val response: LMPStandingsResponse
)
