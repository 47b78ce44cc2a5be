/*
 * Orders LMPBattingStat rows by the sb string parsed as an Int, with blank or non-numeric values
 * counted as 0.
 */
package com.sollezo.baseball.viewmodels

import com.sollezo.baseball.lmp.models.LMPBattingStat

import java.util.Comparator

import kotlin.comparisons.compareValues
import kotlin.text.toIntOrNull

// Sorts in descending order.
class CombinedTeamBattingStolenBasesComparator<T> : Comparator<LMPBattingStat> {
    override fun compare(a: LMPBattingStat, b: LMPBattingStat): Int {
        // Passing b first reverses the natural order, so 7 comes before 3.
        return compareValues(b.sb.toIntOrNull() ?: 0, a.sb.toIntOrNull() ?: 0)
    }
}
