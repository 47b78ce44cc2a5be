/*
 * Declares one suspending call that returns the LMP standings response.
 */
package com.sollezo.baseball.lmp.repositories

import com.sollezo.baseball.lmp.models.LMPStandingsResponse

interface LMPRepository {
    suspend fun getLMPStandings(): LMPStandingsResponse
}
