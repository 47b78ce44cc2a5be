/*
 * Fetches team batting stats for the fixed team code "jal" from the repository's V3 data source.
 */
package com.sollezo.baseball.repositories

import com.sollezo.baseball.lmp.models.LMPBattingStat

internal class StatsRepositoryImplTeamBattingDeferred(
	private val repo: StatsRepositoryImpl,
) {
	suspend operator fun invoke(): List<LMPBattingStat> {
		return repo.lmpDataSourceV3.getTeamBattingStats("jal").response
	}
}
