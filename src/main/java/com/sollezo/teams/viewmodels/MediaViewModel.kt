/*
 * Gives the media screen a paged news feed and the repository's latest-news LiveData, and runs
 * one-off news and ad requests. Both requests report through an optional callback: a success is
 * wrapped in a ResponseHandler, and any exception is printed and sent as a ResponseHandler with
 * null data and the exception's localized message.
 */
package com.sollezo.teams.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagedList
import com.sollezo.core.models.ResponseHandler
import com.sollezo.teams.models.CampaignAd
import com.sollezo.teams.models.MediaItem
import com.sollezo.teams.repositories.MediaRepository
import com.sollezo.teams.ui.media.TeamMediaAdapterItem
import kotlinx.coroutines.launch

class MediaViewModel(private val mRepository: MediaRepository) : ViewModel() {

  /**
   * Created once at construction and given viewModelScope.
   */
  val pagedNewsFeedItems: LiveData<PagedList<TeamMediaAdapterItem>> = mRepository.getPagedNewsFeedItems(viewModelScope)

  val latestNews: MutableLiveData<List<TeamMediaAdapterItem>> = mRepository.latestNews

  /**
   * A null first goes to the repository as it is. With a null onResponse the result is dropped.
   */
  fun getNews(first: Int? = null, onResponse: ((ResponseHandler<List<MediaItem>>) -> Unit)? = null) {
    viewModelScope.launch {
      try {
        val news = mRepository.getNews(first)
        onResponse?.invoke(ResponseHandler(news))
      } catch (e: Exception) {
        e.printStackTrace()
        onResponse?.invoke(ResponseHandler(null, e.localizedMessage))
      }
    }
  }

  fun getAd(onResponse: ((ResponseHandler<CampaignAd>) -> Unit)?) {
    viewModelScope.launch {
      try {
        val ad = mRepository.getAd()
        onResponse?.invoke(ResponseHandler(ad))
      } catch (e: Exception) {
        e.printStackTrace()
        onResponse?.invoke(ResponseHandler(null, e.localizedMessage))
      }
    }
  }
}
