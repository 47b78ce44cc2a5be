/*
 * Pairs one team's batting and pitching stat lists in a single value.
 */
package com.sollezo.baseball.repositories

import com.sollezo.baseball.lmp.models.LMPBattingStat
import com.sollezo.baseball.lmp.models.LMPPitchingStat

data class TeamStats(
	val teamBatting: List<LMPBattingStat>,
	val teamPitching: List<LMPPitchingStat>,
)
