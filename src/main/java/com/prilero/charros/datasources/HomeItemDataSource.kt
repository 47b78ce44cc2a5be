/*
 * Supplies a paged list of TeamMediaAdapterItems: the first page wraps the given HomeItems
 * synchronously, and later pages are fetched as news through the team data source inside the
 * caller's coroutine scope. The key set by the initial load becomes the first request's paging
 * key, and each response's nextToken keys the following page.
 */
package com.prilero.charros.datasources

import androidx.paging.PageKeyedDataSource

import com.sollezo.core.models.BMRestRequest
import com.sollezo.teams.datasources.SollezoRestTeamDataSource
import com.sollezo.teams.ui.media.TeamMediaAdapterItem
import com.prilero.charros.ui.home.HomeItem

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class HomeItemDataSource(
        private val teamID: String,
        private val dataSource: SollezoRestTeamDataSource,
        private val initialItems: List<HomeItem> = listOf(),
        private val scope: CoroutineScope
) : PageKeyedDataSource<String, TeamMediaAdapterItem>() {

    override fun loadInitial(params: LoadInitialParams<String>, callback: LoadInitialCallback<String, TeamMediaAdapterItem>) {
        val items = initialItems.map { TeamMediaAdapterItem.CustomItem(it) }

        // A null previous key stops earlier pages from being requested, while the non-null next
        // key makes the paging library call loadAfter.
        callback.onResult(items, null, "")
    }

    override fun loadAfter(params: LoadParams<String>, callback: LoadCallback<String, TeamMediaAdapterItem>) {
        scope.launch {
            try {
                val request = BMRestRequest(
                        "listCampaignNewsFeedItems",
                        teamID,
                        PAGE_SIZE,
                        params.key
                )
                val response = dataSource.getNews(request)
                val items = response.items.map { TeamMediaAdapterItem.TeamMediaItem(it) }

                // A null nextToken ends paging after this page.
                callback.onResult(items, response.nextToken)
            } catch (e: Exception) {
                e.printStackTrace()
                // An error yields an empty page with no next key, so loading stops here.
                callback.onResult(listOf(), null)
            }
        }
    }

    override fun loadBefore(params: LoadParams<String>, callback: LoadCallback<String, TeamMediaAdapterItem>) {}

    companion object {
        /**
         * Sent with every news request made by loadAfter.
         */
        const val PAGE_SIZE = 3
    }
}
