/*
 * Orders LMPBattingStat rows by their avg string parsed as a Float, with any avg that does not
 * parse counted as 0.0.
 */
package com.sollezo.baseball.viewmodels

import com.sollezo.baseball.lmp.models.LMPBattingStat

import java.util.Comparator

import kotlin.comparisons.compareValues
import kotlin.text.toFloatOrNull

// Sorts in descending order.
class CombinedTeamBattingAvgComparator<T> : Comparator<LMPBattingStat> {
    override fun compare(a: LMPBattingStat, b: LMPBattingStat): Int {
        // Passing b first reverses the natural order, so "0.312" comes before "0.287".
        return compareValues(
            b.avg.toFloatOrNull() ?: 0.0f,
            a.avg.toFloatOrNull() ?: 0.0f
        )
    }
}
