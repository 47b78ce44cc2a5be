/*
 * Orders LMPPitchingStat rows by sv parsed as an Int, highest first, with values that do not parse
 * counted as 0.
 */
package com.sollezo.baseball.viewmodels

import com.sollezo.baseball.lmp.models.LMPPitchingStat

import java.util.Comparator

import kotlin.comparisons.compareValues
import kotlin.text.toIntOrNull

class StatsPitchingSavesDescComparator<T> : Comparator<LMPPitchingStat> {
    override fun compare(a: LMPPitchingStat, b: LMPPitchingStat): Int {
        // b goes first, so 10 sorts ahead of 4.
        return compareValues(b.sv.toIntOrNull() ?: 0, a.sv.toIntOrNull() ?: 0)
    }
}
