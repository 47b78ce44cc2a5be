/*
 * Fetches LMP standings from the V3 data source on the IO dispatcher and returns only its response
 * field; failures propagate to the caller.
 */
package com.sollezo.baseball.lmp.repositories

import com.sollezo.baseball.lmp.datasources.LMPDataSourceV3
import com.sollezo.baseball.lmp.models.LMPStandingsResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LMPRepositoryImpl(
    private val lmpDataSourceV3: LMPDataSourceV3,
) : LMPRepository {

    override suspend fun getLMPStandings(): LMPStandingsResponse =
        withContext(Dispatchers.IO) {
            lmpDataSourceV3.getLMPStandings().response
        }

}
