package com.sollezo.teams.datasources

import com.sollezo.core.models.BMRestRequest
import com.sollezo.teams.models.CampaignAd
import com.sollezo.teams.models.MediaItem
import com.sollezo.teams.models.Sponsor
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The team REST API: one endpoint at the base URL, the operation named in the request body.
 */
interface SollezoRestTeamDataSource {

    @POST(".")
    suspend fun getNews(@Body request: BMRestRequest): ItemsResponse<MediaItem>

    @POST(".")
    suspend fun getAd(@Body request: BMRestRequest): CampaignAd?

    @POST(".")
    suspend fun getTeamSponsors(@Body request: BMRestRequest): List<Sponsor>
}
