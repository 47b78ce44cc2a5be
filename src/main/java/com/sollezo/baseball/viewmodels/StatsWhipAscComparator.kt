/*
 * Orders LMPPitchingStat rows by whip parsed as a Float, lowest first.
 */
package com.sollezo.baseball.viewmodels

import com.sollezo.baseball.lmp.models.LMPPitchingStat

import java.util.Comparator

import kotlin.comparisons.compareValues
import kotlin.text.toFloatOrNull

class StatsWhipAscComparator<T> : Comparator<LMPPitchingStat> {
    override fun compare(a: LMPPitchingStat, b: LMPPitchingStat): Int {
        // A whip that does not parse becomes Float.MAX_VALUE, so the order is "1.05", then "1.32",
        // then "n/a".
        return compareValues(
            a.whip.toFloatOrNull() ?: Float.MAX_VALUE,
            b.whip.toFloatOrNull() ?: Float.MAX_VALUE
        )
    }
}
