/*
 * Declares the team media source: a mutable latest-news list, a paged news feed built with a
 * caller-given CoroutineScope, a suspending ad fetch that may return null, and a news fetch taking
 * an optional first.
 */
package com.sollezo.teams.repositories

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.PagedList
import com.sollezo.teams.models.CampaignAd
import com.sollezo.teams.models.MediaItem
import com.sollezo.teams.ui.media.TeamMediaAdapterItem
import kotlinx.coroutines.CoroutineScope

interface MediaRepository {
    val latestNews: MutableLiveData<List<TeamMediaAdapterItem>>

    fun getPagedNewsFeedItems(scope: CoroutineScope): LiveData<PagedList<TeamMediaAdapterItem>>

    suspend fun getAd(): CampaignAd?

    suspend fun getNews(first: Int?): List<MediaItem>
}
