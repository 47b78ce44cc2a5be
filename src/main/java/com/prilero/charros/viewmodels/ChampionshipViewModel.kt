/*
 * Loads championship data on demand and publishes it through read-only LiveData. Each
 * getChampionshipData call fetches on the IO dispatcher inside viewModelScope. A failure only
 * prints a stack trace and leaves the previous value in place.
 */
package com.prilero.charros.viewmodels

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.prilero.charros.datasources.ChampionshipDataSource
import com.prilero.charros.models.ChampionshipResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ChampionshipViewModel(
        context: Context,
        private val championshipDataSource: ChampionshipDataSource
) : ViewModel() {

    private val _championshipData = MutableLiveData<ChampionshipResponse>()
    val championshipData: LiveData<ChampionshipResponse> get() = _championshipData

    fun getChampionshipData() {
        viewModelScope.launch {
            try {
                val response = withContext(Dispatchers.IO) {
                    championshipDataSource.getChampionshipData()
                }
                // Setting value directly, rather than calling postValue, relies on the coroutine
                // resuming on viewModelScope's main dispatcher once withContext returns.
                _championshipData.value = response
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
