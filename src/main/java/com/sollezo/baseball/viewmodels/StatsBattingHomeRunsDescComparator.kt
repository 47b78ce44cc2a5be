/*
 * Orders LMPBattingStat rows by hr parsed as an Int, highest first, with values that do not parse
 * counted as 0.
 */
package com.sollezo.baseball.viewmodels

import com.sollezo.baseball.lmp.models.LMPBattingStat

import java.util.Comparator

import kotlin.comparisons.compareValues
import kotlin.text.toIntOrNull

class StatsBattingHomeRunsDescComparator<T> : Comparator<LMPBattingStat> {
    override fun compare(a: LMPBattingStat, b: LMPBattingStat): Int {
        // b goes first, so 12 sorts ahead of 5.
        return compareValues(b.hr.toIntOrNull() ?: 0, a.hr.toIntOrNull() ?: 0)
    }
}
