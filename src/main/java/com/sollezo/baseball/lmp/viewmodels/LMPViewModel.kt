package com.sollezo.baseball.lmp.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sollezo.baseball.lmp.models.LMPStandingsResponse
import com.sollezo.baseball.lmp.repositories.LMPRepository
import kotlinx.coroutines.launch

class LMPViewModel(private val lmpRepository: LMPRepository) : ViewModel() {

    private val _standings = MutableLiveData<LMPStandingsResponse>()

    val standings: LiveData<LMPStandingsResponse>
        get() = _standings

    fun getLMPStandings() {
        // Launched in viewModelScope, so the request is cancelled when this ViewModel is cleared.
        // On failure the exception is only printed and standings keeps its previous value.
        viewModelScope.launch {
            try {
                _standings.value = lmpRepository.getLMPStandings()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

}
