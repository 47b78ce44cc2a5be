/*
 * Serves a team's media content from the remote data source, keyed by the team ID given at
 * construction: a paged news feed, single pages of news items and a campaign ad. For paging, a
 * factory hands out a new MediaDataSource whenever the paging library asks for one, passing along
 * the caller's coroutine scope. The suspend calls build a named request and run it on the IO
 * dispatcher.
 */
package com.sollezo.teams.repositories

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import com.sollezo.core.models.BMRestRequest
import com.sollezo.teams.datasources.SollezoRestTeamDataSource
import com.sollezo.teams.datasources.MediaDataSource
import com.sollezo.teams.models.CampaignAd
import com.sollezo.teams.ui.media.TeamMediaAdapterItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class MediaRepositoryImpl(
    private val dataSource: SollezoRestTeamDataSource,
    private val teamID: String
) : MediaRepository {
    override val latestNews: MutableLiveData<List<TeamMediaAdapterItem>> = MutableLiveData()

    /**
     * Each call builds a separate LiveData with its own factory, so separate callers do not share
     * pages.
     */
    override fun getPagedNewsFeedItems(scope: CoroutineScope): LiveData<PagedList<TeamMediaAdapterItem>> {
        val factory = object : DataSource.Factory<String, TeamMediaAdapterItem>() {
            override fun create(): DataSource<String, TeamMediaAdapterItem> {
                return MediaDataSource(
                    dataSource,
                    teamID,
                    scope
                )
            }
        }
        // 4 is the page size. With the library's default config the initial load is three pages,
        // so 12 items.
        return LivePagedListBuilder(factory, 4).build()
    }

    /**
     * The nullable result from the data source is returned unchanged.
     */
    override suspend fun getAd(): CampaignAd? = withContext(Dispatchers.IO) {
        val request = BMRestRequest("getCampaignAd", teamID)
        dataSource.getAd(request)
    }

    /**
     * A null first is forwarded into the request as is. Only the response's items list is
     * returned, and any other fields are dropped.
     */
    override suspend fun getNews(first: Int?) = withContext(Dispatchers.IO) {
        val request = BMRestRequest("listCampaignNewsFeedItems", teamID, first)
        dataSource.getNews(request).items
    }
}
