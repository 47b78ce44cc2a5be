/*
 * Orders LMPBattingStat rows by sb parsed as an Int, highest first, with values that do not parse
 * counted as 0.
 */
package com.sollezo.baseball.viewmodels

import com.sollezo.baseball.lmp.models.LMPBattingStat

import java.util.Comparator

import kotlin.comparisons.compareValues
import kotlin.text.toIntOrNull

class StatsBattingStolenBasesDescComparator<T> : Comparator<LMPBattingStat> {
    override fun compare(a: LMPBattingStat, b: LMPBattingStat): Int {
        // b goes first, so 7 sorts ahead of 3.
        return compareValues(b.sb.toIntOrNull() ?: 0, a.sb.toIntOrNull() ?: 0)
    }
}
