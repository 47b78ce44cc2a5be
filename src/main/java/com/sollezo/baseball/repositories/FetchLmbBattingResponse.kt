/*
 * Fetches the LMB batting stats response from lmbDataSource and returns it unchanged.
 */
package com.sollezo.baseball.repositories

import com.sollezo.baseball.lmb.LMBPlayerStatsResponse

suspend fun StatsRepositoryImpl.fetchLmbBattingResponse(): LMBPlayerStatsResponse =
    lmbDataSource.getLMBBattingStats()
