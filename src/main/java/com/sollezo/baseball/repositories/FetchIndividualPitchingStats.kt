package com.sollezo.baseball.repositories

import com.sollezo.baseball.lmp.models.LMPPitchingStat

suspend fun StatsRepositoryImpl.fetchIndividualPitchingStats(column: String): Pair<String, List<LMPPitchingStat>> {
    // ERA and WHIP are ranked from lowest to highest, every other column from highest to lowest
    val order = if (column == "era" || column == "whip") "asc" else "desc"
    // Pairing the column with the list lets callers match the result to its ranking
    return column to lmpDataSourceV3.getIndividualPitchingStats(column = column, order = order).response
}
