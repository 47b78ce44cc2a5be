/*
 * Fetches batting stats for the given column from lmpDataSourceV3 and returns them paired with
 * that column name.
 */
package com.sollezo.baseball.repositories

import com.sollezo.baseball.lmp.models.LMPBattingStat

suspend fun StatsRepositoryImpl.fetchIndividualBattingStats(column: String): Pair<String, List<LMPBattingStat>> =
    column to lmpDataSourceV3.getIndividualBattingStats(column = column).response
