/*
 * Orders LMPBattingStat rows by r parsed as an Int, highest first, with values that do not parse
 * counted as 0.
 */
package com.sollezo.baseball.viewmodels

import com.sollezo.baseball.lmp.models.LMPBattingStat

import java.util.Comparator

import kotlin.comparisons.compareValues
import kotlin.text.toIntOrNull

class StatsBattingRunsDescComparator<T> : Comparator<LMPBattingStat> {
    override fun compare(a: LMPBattingStat, b: LMPBattingStat): Int {
        // b goes first, so 25 sorts ahead of 9.
        return compareValues(b.r.toIntOrNull() ?: 0, a.r.toIntOrNull() ?: 0)
    }
}
