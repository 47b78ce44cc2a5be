/*
 * Offers Stats and TeamStats both as LiveData to observe and through suspending getters.
 */
package com.sollezo.baseball.repositories

import androidx.lifecycle.LiveData

interface BMBaseballStatsRepository {
    val stats: LiveData<Stats>
    val teamStats: LiveData<TeamStats>

    suspend fun getStats(): Stats
    suspend fun getTeamStats(): TeamStats
}
