/*
 * Orders pitching stats by strikeouts, most first; unparseable counts rank as zero.
 */
package com.sollezo.baseball.repositories

import com.sollezo.baseball.lmp.models.LMPPitchingStat

val strikeoutsDescendingComparator: Comparator<LMPPitchingStat> =
    compareByDescending { it.so.toIntOrNull() ?: 0 }
