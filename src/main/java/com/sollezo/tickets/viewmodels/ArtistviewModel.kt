/*
 * Holds one artist's details for a screen. The first read of artist lazily creates the live data
 * and starts loadArtist with the constructor's path. loadArtist gets header values from the
 * repository, fetches on the IO dispatcher, then sets the result back on the main thread that
 * viewModelScope resumes on.
 */
package com.sollezo.tickets.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sollezo.tickets.datasources.BMTicketDataSource
import com.sollezo.tickets.models.BMArtistResponse
import com.sollezo.tickets.repositories.BMTicketRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ArtistviewModel(
    internal val bmTicketDataSource: BMTicketDataSource,
    private val artistPath: String,
    private val repository: BMTicketRepository
) : ViewModel() {

    private val _artistInfo: MutableLiveData<BMArtistResponse> by lazy {
        MutableLiveData<BMArtistResponse>().also {
            loadArtist(artistPath)
        }
    }

    val artist: MutableLiveData<BMArtistResponse>
        get() = _artistInfo


    /**
     * Fetches an artist's info by their path token.
     *
     * @param path The path of the artist to load.
     */
    fun loadArtist(path: String) {
        viewModelScope.launch {
            try {

                // If either header value is null, the fixed placeholder strings below are sent
                // instead, so the request is not skipped.
                val (key1, bmsignature) = repository.setHeaders()

                val response = withContext(Dispatchers.IO) {
                    bmTicketDataSource.getArtist(
                        path,
                        "184",
                        key1 ?: "defaultKey1",
                        bmsignature ?: "defaultBmsignature"
                    )
                }
                // Publish the loaded artist
                _artistInfo.value = response
            } catch (e: Exception) {
                // Failures are only printed, so artist keeps its previous value, or stays empty on
                // a first load.
                e.printStackTrace()
            }
        }
    }
}
