/*
 * Orders LMPPitchingStat rows by the sv string parsed as an Int, with blank or non-numeric values
 * counted as 0.
 */
package com.sollezo.baseball.viewmodels

import com.sollezo.baseball.lmp.models.LMPPitchingStat

import java.util.Comparator

import kotlin.comparisons.compareValues
import kotlin.text.toIntOrNull

// Sorts in descending order.
class CombinedTeamPitchingSavesComparator<T> : Comparator<LMPPitchingStat> {
    override fun compare(a: LMPPitchingStat, b: LMPPitchingStat): Int {
        // Passing b first reverses the natural order, so 10 comes before 4.
        return compareValues(b.sv.toIntOrNull() ?: 0, a.sv.toIntOrNull() ?: 0)
    }
}
