package com.sollezo.baseball.datasource

import com.sollezo.baseball.models.BMBaseballStandingPriority
import retrofit2.http.GET

/**
 * Files the club keeps in its storage bucket.
 */
interface BMBaseballDataSource {

    @GET("baseball/lmp/standing_priorities.json")
    suspend fun getLMPStandingPriorities(): List<BMBaseballStandingPriority>
}
