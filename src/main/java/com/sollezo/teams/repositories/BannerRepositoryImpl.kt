/*
 * Loads one team's sponsors from the remote data source, using the team ID given at construction,
 * and returns only the subset shown as banners.
 */
package com.sollezo.teams.repositories

import com.sollezo.core.models.BMRestRequest
import com.sollezo.teams.datasources.SollezoRestTeamDataSource
import com.sollezo.teams.models.Sponsor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class BannerRepositoryImpl(
    private val teamID: String,
    private val dataSource: SollezoRestTeamDataSource
) : BannerRepository {
    /**
     * Switches to the IO dispatcher, so the network call and the filtering do not run on the
     * caller's thread.
     */
    override suspend fun getTeamSponsors(): List<Sponsor> = withContext(Dispatchers.IO) {
        val request = BMRestRequest("getTeamBanners", teamID)
        // Only sponsors of type 4 are shown as banners
        dataSource.getTeamSponsors(request).filter { it.type == 4 }
    }
}
