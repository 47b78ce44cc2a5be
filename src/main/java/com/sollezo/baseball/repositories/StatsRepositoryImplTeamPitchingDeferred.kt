/*
 * Fetches team pitching stats for the fixed team code "jal" from the repository's V3 data source.
 */
package com.sollezo.baseball.repositories

import com.sollezo.baseball.lmp.models.LMPPitchingStat

internal class StatsRepositoryImplTeamPitchingDeferred(
	private val repo: StatsRepositoryImpl,
) {
	suspend operator fun invoke(): List<LMPPitchingStat> {
		return repo.lmpDataSourceV3.getTeamPitchingStats("jal").response
	}
}
