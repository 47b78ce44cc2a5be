/*
 * Orders LMPPitchingStat rows by w parsed as an Int, highest first, with values that do not parse
 * counted as 0.
 */
package com.sollezo.baseball.viewmodels

import com.sollezo.baseball.lmp.models.LMPPitchingStat

import java.util.Comparator

import kotlin.comparisons.compareValues
import kotlin.text.toIntOrNull

class StatsPitchingWinsDescComparator<T> : Comparator<LMPPitchingStat> {
    override fun compare(a: LMPPitchingStat, b: LMPPitchingStat): Int {
        // b goes first, so 6 sorts ahead of 2.
        return compareValues(b.w.toIntOrNull() ?: 0, a.w.toIntOrNull() ?: 0)
    }
}
