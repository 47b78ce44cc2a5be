/*
 * Orders LMPPitchingStat rows by so parsed as an Int, highest first, with values that do not parse
 * counted as 0.
 */
package com.sollezo.baseball.viewmodels

import com.sollezo.baseball.lmp.models.LMPPitchingStat

import java.util.Comparator

import kotlin.comparisons.compareValues
import kotlin.text.toIntOrNull

class StatsPitchingStrikeoutsDescComparator<T> : Comparator<LMPPitchingStat> {
    override fun compare(a: LMPPitchingStat, b: LMPPitchingStat): Int {
        // b goes first, so 80 sorts ahead of 62, and unparsed rows end up last.
        return compareValues(b.so.toIntOrNull() ?: 0, a.so.toIntOrNull() ?: 0)
    }
}
