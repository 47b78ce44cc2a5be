/*
 * Declares two Retrofit calls to the same player endpoint that differ only in their default query
 * values. Hitting stats default to sorting by average in descending order, and pitching stats
 * default to sorting by ERA in ascending order.
 */
package com.sollezo.baseball.lmb

import retrofit2.http.GET
import retrofit2.http.Query

interface LMBDataSource {

    /**
     * Each default is sent unless the caller passes its own; paging starts at 1.
     */
    @GET("player")
    suspend fun getLMBBattingStats(
        @Query("year") year: String = "2025",
        @Query("categoryType") categoryType: String = "hitting",
        @Query("expanded") expanded: Int = 0,
        @Query("page") page: Int = 1,
        @Query("sortBy") sortBy: String = "avg",
        @Query("order") order: String = "desc",
    ): LMBPlayerStatsResponse

    @GET("player")
    suspend fun getLMBPitchingStats(
        @Query("year") year: String = "2025",
        @Query("categoryType") categoryType: String = "pitching",
        @Query("expanded") expanded: Int = 0,
        @Query("page") page: Int = 1,
        @Query("sortBy") sortBy: String = "era",
        @Query("order") order: String = "asc",
    ): LMBPlayerStatsResponse
}
