package com.sollezo.baseball.lmp.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sollezo.baseball.lmp.repositories.LMPRepository
import kotlinx.coroutines.launch

class LMPViewModel(private val lmpRepository: LMPRepository) : ViewModel() {

    fun getLMPStandings() {
        // Launched in viewModelScope, so the request is cancelled when this ViewModel is cleared.
        viewModelScope.launch {
            lmpRepository.getLMPStandings()
        }
    }

}
