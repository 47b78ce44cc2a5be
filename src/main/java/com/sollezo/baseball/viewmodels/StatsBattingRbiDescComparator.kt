/*
 * Orders LMPBattingStat rows by rbi parsed as an Int, highest first, with values that do not parse
 * counted as 0.
 */
package com.sollezo.baseball.viewmodels

import com.sollezo.baseball.lmp.models.LMPBattingStat

import java.util.Comparator

import kotlin.comparisons.compareValues
import kotlin.text.toIntOrNull

class StatsBattingRbiDescComparator<T> : Comparator<LMPBattingStat> {
    override fun compare(a: LMPBattingStat, b: LMPBattingStat): Int {
        // b goes first, so 40 sorts ahead of 31.
        return compareValues(b.rbi.toIntOrNull() ?: 0, a.rbi.toIntOrNull() ?: 0)
    }
}
