/*
 * Orders batting stats by stolen bases, most first; unparseable counts rank as zero.
 */
package com.sollezo.baseball.repositories

import com.sollezo.baseball.lmp.models.LMPBattingStat

val stolenBasesDescendingComparator: Comparator<LMPBattingStat> =
    compareByDescending { it.sb.toIntOrNull() ?: 0 }
