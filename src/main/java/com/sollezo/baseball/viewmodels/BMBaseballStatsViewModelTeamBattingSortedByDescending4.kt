/*
 * Orders StatDetail.TeamStat items by stat as a Float, largest first, because b is compared
 * against a.
 */
package com.sollezo.baseball.viewmodels

import com.sollezo.baseball.ui.stats.StatDetail

class BMBaseballStatsViewModelTeamBattingSortedByDescending4<T> : Comparator<Any> {
    override fun compare(a: Any?, b: Any?): Int = compareValues((b as StatDetail.TeamStat).stat.toFloat(), (a as StatDetail.TeamStat).stat.toFloat())
}
