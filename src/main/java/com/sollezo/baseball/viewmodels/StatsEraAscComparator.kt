/*
 * Orders LMPPitchingStat rows by era parsed as a Float, lowest first.
 */
package com.sollezo.baseball.viewmodels

import com.sollezo.baseball.lmp.models.LMPPitchingStat

import java.util.Comparator

import kotlin.comparisons.compareValues
import kotlin.text.toFloatOrNull

class StatsEraAscComparator<T> : Comparator<LMPPitchingStat> {
    override fun compare(a: LMPPitchingStat, b: LMPPitchingStat): Int {
        // An era that does not parse becomes Float.MAX_VALUE, so the order is "2.10", then "3.45",
        // then "n/a".
        return compareValues(
            a.era.toFloatOrNull() ?: Float.MAX_VALUE, b.era.toFloatOrNull() ?: Float.MAX_VALUE
        )
    }
}
