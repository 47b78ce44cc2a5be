/*
 * Orders batting stats by home runs, most first; unparseable counts rank as zero.
 */
package com.sollezo.baseball.repositories

import com.sollezo.baseball.lmp.models.LMPBattingStat

val homeRunsDescendingComparator: Comparator<LMPBattingStat> =
    compareByDescending { it.hr.toIntOrNull() ?: 0 }
