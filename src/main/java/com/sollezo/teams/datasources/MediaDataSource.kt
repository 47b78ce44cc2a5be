package com.sollezo.teams.datasources

import android.util.Log
import androidx.paging.PageKeyedDataSource
import com.sollezo.core.models.BMRestRequest
import com.sollezo.teams.models.MediaItem
import com.sollezo.teams.ui.media.TeamMediaAdapterItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Pages the news items of a given `team`, wrapping each one in a TeamMediaAdapterItem.
 * Subclasses may add custom items in front of the first page.
 */
open class MediaDataSource(
    private val dataSource: SollezoRestTeamDataSource,
    private val teamID: String,
    private val scope: CoroutineScope
) : PageKeyedDataSource<String, TeamMediaAdapterItem>() {

    companion object {
        private const val TAG = "MediaDataSource"
        private const val AD_FREQUENCY = 3
        const val MAX_PAGE_SIZE = 4
    }

    // No custom items by default.
    open fun generateCustomItems(items: List<MediaItem>): List<TeamMediaAdapterItem.CustomItem> {
        return listOf();
    }

    // initial load
    final override fun loadInitial(
        params: LoadInitialParams<String>,
        callback: LoadInitialCallback<String, TeamMediaAdapterItem>
    ) {
        Log.d(TAG, "loadInitial: requestedLoadSize=${params.requestedLoadSize}")
        scope.launch {
            try {
                // Every page asks for AD_FREQUENCY (3) items. requestedLoadSize is only logged.
                val response = getNews(AD_FREQUENCY)
                val customItems = generateCustomItems(response.items)
                val sublist = response.items.map { item -> TeamMediaAdapterItem.TeamMediaItem(item) }
                // Custom items go only in front of the first page. The null previous key means
                // nothing loads before it.
                callback.onResult(customItems + sublist, null, response.nextToken)
            } catch (e: Exception) {
                e.printStackTrace()
                // An empty page with no keys ends the load, so the list does not wait forever.
                callback.onResult(listOf(), null, null)
            }
        }
    }

    final override fun loadAfter(params: LoadParams<String>, callback: LoadCallback<String, TeamMediaAdapterItem>) {
        Log.d(TAG, "loadAfter: key=${params.key}")
        scope.launch {
            try {
                // params.key is the nextToken of the previous response.
                val response = getNews(AD_FREQUENCY, after = params.key)
                val sublist = response.items.map { item -> TeamMediaAdapterItem.TeamMediaItem(item) }
                callback.onResult(sublist, response.nextToken)
            } catch (e: Exception) {
                e.printStackTrace()
                // An empty page with a null next key ends paging for this source.
                callback.onResult(listOf(), null)
            }
        }
    }

    final override fun loadBefore(params: LoadParams<String>, callback: LoadCallback<String, TeamMediaAdapterItem>) {
        // Backward paging is not supported. Invalidating makes Paging build a new source and
        // reload from the start.
        invalidate()
    }

    /**
     * Keeps the network call off the thread the scope runs on, which may be the main thread.
     */
    private suspend fun getNews(first: Int?, after: String? = null) = withContext(Dispatchers.IO) {
        dataSource.getNews(BMRestRequest("listCampaignNewsFeedItems", teamID, first, after))
    }
}
