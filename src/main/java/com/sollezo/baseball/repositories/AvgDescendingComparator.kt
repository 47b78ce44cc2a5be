/*
 * Orders batting stats by average, highest first; unparseable averages rank as zero.
 */
package com.sollezo.baseball.repositories

import com.sollezo.baseball.lmp.models.LMPBattingStat

val avgDescendingComparator: Comparator<LMPBattingStat> =
    compareByDescending { it.avg.toFloatOrNull() ?: 0f }
