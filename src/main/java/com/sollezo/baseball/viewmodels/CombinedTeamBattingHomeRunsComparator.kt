/*
 * Orders LMPBattingStat rows by the hr string parsed as an Int, with blank or non-numeric values
 * counted as 0.
 */
package com.sollezo.baseball.viewmodels

import com.sollezo.baseball.lmp.models.LMPBattingStat

import java.util.Comparator

import kotlin.comparisons.compareValues
import kotlin.text.toIntOrNull

// Sorts in descending order.
class CombinedTeamBattingHomeRunsComparator<T> : Comparator<LMPBattingStat> {
    override fun compare(a: LMPBattingStat, b: LMPBattingStat): Int {
        // Passing b first reverses the natural order, so 12 comes before 5.
        return compareValues(b.hr.toIntOrNull() ?: 0, a.hr.toIntOrNull() ?: 0)
    }
}
