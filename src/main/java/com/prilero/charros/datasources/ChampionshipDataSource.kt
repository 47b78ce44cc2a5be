/*
 * Retrofit declaration of the championship data request, which fetches images.json relative to the
 * championship base URL.
 */
package com.prilero.charros.datasources

import com.prilero.charros.models.ChampionshipResponse
import retrofit2.http.GET
import retrofit2.http.Query

const val CHAMPIONSHIP_ENDPOINT = "http://cdn.example/app/"

interface ChampionshipDataSource {

    /**
     * timestamp defaults to the current Unix time in seconds, computed afresh for each call.
     */
    @GET("images.json")
    suspend fun getChampionshipData(
        @Query("timestamp")
        timestamp: Long = System.currentTimeMillis() / 1000
    ): ChampionshipResponse
}
