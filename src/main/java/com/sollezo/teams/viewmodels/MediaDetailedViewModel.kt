/*
 * Keeps the media item shown on a detail screen and a list of related news. setMediaItem should
 * run before getRelatedMedia, because the filter reads currentMediaItem when the coroutine runs,
 * and if nothing is set yet the ids are compared against null.
 */
package com.sollezo.teams.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sollezo.teams.models.MediaItem
import com.sollezo.teams.repositories.MediaRepository
import kotlinx.coroutines.launch

class MediaDetailedViewModel(private val mediaRepository: MediaRepository): ViewModel() {

    private val _currentMediaItem: MutableLiveData<MediaItem> = MutableLiveData()
    private val _relatedNews: MutableLiveData<List<MediaItem>> = MutableLiveData()

    val currentMediaItem: LiveData<MediaItem> get() = _currentMediaItem
    val relatedNews: LiveData<List<MediaItem>> get() = _relatedNews

    fun setMediaItem(mediaItem: MediaItem) {
        _currentMediaItem.value = mediaItem
    }

    /**
     * Loads recent news, leaving out the item currently shown.
     */
    fun getRelatedMedia() {
        viewModelScope.launch {
            try {
                // Requests 10 items, so when the shown item is among them only 9 remain.
                val news = mediaRepository.getNews(10).filterNot {
                    it.id == currentMediaItem.value?.id
                }

                _relatedNews.value = news
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
