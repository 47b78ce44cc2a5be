/*
 * Orders LMPBattingStat rows by avg parsed as a Float, highest first, with any avg that does not
 * parse counted as 0.0.
 */
package com.sollezo.baseball.viewmodels

import com.sollezo.baseball.lmp.models.LMPBattingStat

import java.util.Comparator

import kotlin.comparisons.compareValues
import kotlin.text.toFloatOrNull

class StatsBattingAvgDescComparator<T> : Comparator<LMPBattingStat> {
    override fun compare(a: LMPBattingStat, b: LMPBattingStat): Int {
        // b is passed first to reverse the natural order of compareValues.
        return compareValues(
            b.avg.toFloatOrNull() ?: 0.0f,
            a.avg.toFloatOrNull() ?: 0.0f
        )
    }
}
