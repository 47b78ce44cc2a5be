/*
 * Loads the team's sponsors once on creation and rotates the current banner every 3 seconds.
 * getTeamSponsors fills sponsors, posts the first one and starts the loop. The loop and nextBanner
 * share sponsors and currentBannerIndex. Both coroutines live in viewModelScope, so the endless
 * loop stops when the ViewModel is cleared.
 */
package com.sollezo.teams.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sollezo.teams.models.Sponsor
import com.sollezo.teams.repositories.BannerRepository
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class BannersViewModel(private val bannerRepository: BannerRepository) : ViewModel() {

    private var currentBannerIndex: Int = 0
    private var sponsors: List<Sponsor> = emptyList()
    private val _currentBanner: MutableLiveData<Sponsor> = MutableLiveData()
    val currentBanner: LiveData<Sponsor>
        get() = _currentBanner

    init {
        getTeamSponsors()
    }

    private fun setCurrenBanner(banner: Sponsor) {
        // postValue works from any thread, but if several posts land before the main thread runs,
        // observers see only the last one.
        _currentBanner.postValue(banner)
    }

    private fun nextBanner() {
        if (sponsors.isNotEmpty()) {
            currentBannerIndex = (currentBannerIndex + 1)
            // Wraps around: with 3 sponsors, index 2 becomes 3, which is greater than lastIndex 2,
            // so it resets to 0.
            if (currentBannerIndex > sponsors.lastIndex)
                currentBannerIndex = 0
            _currentBanner.postValue(sponsors[currentBannerIndex])
        }
    }

    private fun getTeamSponsors() {
        viewModelScope.launch {
            sponsors = bannerRepository.getTeamSponsors()
            if (sponsors.isNotEmpty()) {
                setCurrenBanner(sponsors.first())
                // The loop starts only when the list is non-empty; an empty list leaves
                // currentBanner without a value.
                startBannersLoop()
            }
        }
    }

    private fun startBannersLoop() {
        viewModelScope.launch {
            while (true) {
                delay(3000)
                nextBanner()
            }
        }
    }
}
