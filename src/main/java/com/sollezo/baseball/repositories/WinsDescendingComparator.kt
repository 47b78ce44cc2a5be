/*
 * Orders pitching stats by wins, most first; unparseable counts rank as zero.
 */
package com.sollezo.baseball.repositories

import com.sollezo.baseball.lmp.models.LMPPitchingStat

val winsDescendingComparator: Comparator<LMPPitchingStat> =
    compareByDescending { it.w.toIntOrNull() ?: 0 }
