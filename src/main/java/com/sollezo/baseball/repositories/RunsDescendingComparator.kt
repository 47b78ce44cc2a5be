/*
 * Orders batting stats by runs scored, most first; unparseable counts rank as zero.
 */
package com.sollezo.baseball.repositories

import com.sollezo.baseball.lmp.models.LMPBattingStat

val runsDescendingComparator: Comparator<LMPBattingStat> =
    compareByDescending { it.r.toIntOrNull() ?: 0 }
