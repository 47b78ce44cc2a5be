/*
 * Orders StatDetail.TeamStat items by their stat string parsed as a Float, smallest first.
 */
package com.sollezo.baseball.viewmodels

import com.sollezo.baseball.ui.stats.StatDetail

import java.util.Comparator

import kotlin.comparisons.compareValues
import kotlin.text.toFloatOrNull

class CombinedTeamPitchingStatSecondAscComparator<T> : Comparator<StatDetail.TeamStat> {
    override fun compare(a: StatDetail.TeamStat, b: StatDetail.TeamStat): Int {
        // A stat that does not parse becomes Float.MAX_VALUE, so "2.50" and "3.10" come before
        // "n/a".
        return compareValues(
            a.stat.toFloatOrNull() ?: Float.MAX_VALUE,
            b.stat.toFloatOrNull() ?: Float.MAX_VALUE
        )
    }
}
