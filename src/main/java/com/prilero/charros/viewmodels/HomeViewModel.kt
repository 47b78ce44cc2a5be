/*
 * Serves a team's home screen: a paged media feed and a banner list, both keyed by teamID.
 * Construction starts a banner fetch whose result lands in banners. geHomeMediaItems wraps a
 * factory of HomeItemDataSource instances, which are seeded with initialItems and share
 * viewModelScope, in a LiveData<PagedList>. getBanners can be called again with a callback that
 * hears only about failures, as a ResponseHandler with a null payload.
 */
package com.prilero.charros.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.DataSource
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import com.sollezo.core.models.ResponseHandler
import com.sollezo.teams.datasources.SollezoRestTeamDataSource
import com.sollezo.teams.datasources.SollezoTeamDataSource
import com.sollezo.teams.models.TeamBanner
import com.sollezo.teams.ui.media.TeamMediaAdapterItem
import com.prilero.charros.datasources.HomeItemDataSource
import com.prilero.charros.ui.home.HomeItem
import kotlinx.coroutines.launch
import org.json.JSONObject
import retrofit2.HttpException

class HomeViewModel constructor(
        private val teamID: String,
        private val dataSource: SollezoRestTeamDataSource,
        private val teamsDataSource: SollezoTeamDataSource,
        var initialItems: List<HomeItem> = emptyList()
) : ViewModel() {

    private val _banners = MutableLiveData<List<TeamBanner>>()
    val banners: LiveData<List<TeamBanner>> get() = _banners

    init {
      // No callback is passed here, so errors from this first fetch are only printed.
      getBanners()
    }

    fun geHomeMediaItems(): LiveData<PagedList<TeamMediaAdapterItem>> {

        val dataSourceFactory = object : DataSource.Factory<String, TeamMediaAdapterItem>() {
            override fun create(): DataSource<String, TeamMediaAdapterItem> {
                // A fresh source is built on every create() call, and initialItems is read at that
                // moment. Reassigning the var therefore affects only sources created afterwards.
                return HomeItemDataSource(teamID, dataSource, initialItems, viewModelScope)
            }
        }

        // 3 is the page size, so each load asks HomeItemDataSource for three items.
        return LivePagedListBuilder(dataSourceFactory, 3).build()
    }

    fun getBanners(onResponse: ((ResponseHandler<List<TeamBanner>>) -> Unit)? = null) {


        viewModelScope.launch {
            try {
                val response = teamsDataSource.getTeamBanners(teamID)

                _banners.value = response
            } catch (e: Exception) {
                e.printStackTrace()

                if (e is HttpException) {
                    val errorBody = e.response()?.errorBody()?.string()
                    // A missing or non-JSON error body falls back to the exception message
                    val errorMessage = errorBody?.let {
                        // If the JSON parses but has no error key, optString returns its default,
                        // the exception message.
                        runCatching { JSONObject(it).optString("error", e.localizedMessage) }.getOrNull()
                    } ?: e.localizedMessage

                    // Success never invokes onResponse, so a caller learns of a successful load
                    // only through banners.
                    onResponse?.invoke(ResponseHandler(null, errorMessage))
                } else {
                    onResponse?.invoke(ResponseHandler(null, e.message))
                }
            }
        }

    }
}
