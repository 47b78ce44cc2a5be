/*
 * Orders batting stats by runs batted in, most first; unparseable counts rank as zero.
 */
package com.sollezo.baseball.repositories

import com.sollezo.baseball.lmp.models.LMPBattingStat

val rbiDescendingComparator: Comparator<LMPBattingStat> =
    compareByDescending { it.rbi.toIntOrNull() ?: 0 }
