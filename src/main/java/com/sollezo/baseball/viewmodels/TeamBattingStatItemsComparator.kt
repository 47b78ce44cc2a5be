/*
 * Orders StatDetail.TeamStat items by their stat string parsed as a Float.
 */
package com.sollezo.baseball.viewmodels

import com.sollezo.baseball.ui.stats.StatDetail

import java.util.Comparator

import kotlin.comparisons.compareValues

// Sorts in descending order.
class TeamBattingStatItemsComparator<T> : Comparator<StatDetail.TeamStat> {
    override fun compare(a: StatDetail.TeamStat, b: StatDetail.TeamStat): Int {
        // b goes first to reverse the order, and toFloat throws NumberFormatException on a
        // non-numeric stat, so every stat must parse.
        return compareValues(b.stat.toFloat(), a.stat.toFloat())
    }
}
