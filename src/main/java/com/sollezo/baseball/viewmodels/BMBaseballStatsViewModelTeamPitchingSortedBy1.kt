/*
 * Orders StatDetail.TeamStat items by stat as a Float, smallest first; any other item fails the
 * cast.
 */
package com.sollezo.baseball.viewmodels

import com.sollezo.baseball.ui.stats.StatDetail

class BMBaseballStatsViewModelTeamPitchingSortedBy1<T> : Comparator<Any> {
    override fun compare(a: Any?, b: Any?): Int = compareValues((a as StatDetail.TeamStat).stat.toFloat(), (b as StatDetail.TeamStat).stat.toFloat())
}
