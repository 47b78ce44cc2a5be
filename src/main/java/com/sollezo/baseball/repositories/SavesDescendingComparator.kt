/*
 * Orders pitching stats by saves, most first; unparseable counts rank as zero.
 */
package com.sollezo.baseball.repositories

import com.sollezo.baseball.lmp.models.LMPPitchingStat

val savesDescendingComparator: Comparator<LMPPitchingStat> =
    compareByDescending { it.sv.toIntOrNull() ?: 0 }
