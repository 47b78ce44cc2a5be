/*
 * Batting and pitching stat lists, each grouped in a map under a string key.
 */
package com.sollezo.baseball.repositories

import com.sollezo.baseball.lmp.models.LMPBattingStat
import com.sollezo.baseball.lmp.models.LMPPitchingStat

data class Stats(
    val playerBatting: Map<String,List<LMPBattingStat>>,
    val playerPitching: Map<String,List<LMPPitchingStat>>
)
