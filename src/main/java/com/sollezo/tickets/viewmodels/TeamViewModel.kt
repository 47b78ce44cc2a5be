/*
 * Loads team information for a path and exposes it as LiveData. Reading teamInfo for the first
 * time creates the LiveData lazily and starts a load for the constructor's teamPath, and
 * loadTeamInfo can also be called directly with another path, writing into the same LiveData. Each
 * load takes a key and a signature from the repository, then fetches on the IO dispatcher.
 */
package com.sollezo.tickets.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sollezo.tickets.datasources.BMTicketDataSource
import com.sollezo.tickets.models.BMTeamPathResponse
import com.sollezo.tickets.repositories.BMTicketRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TeamViewModel(
    private val bmTicketDataSource: BMTicketDataSource,
    private val teamPath: String,
    private val repository: BMTicketRepository
) : ViewModel() {
    private val _teamInfo by lazy {
        MutableLiveData<BMTeamPathResponse>().apply {
            loadTeamInfo(teamPath)
        }
    }
    val teamInfo: MutableLiveData<BMTeamPathResponse>
        get() = _teamInfo

    fun loadTeamInfo(path: String) {
        viewModelScope.launch {
            val (key1, bmsignature) = repository.setHeaders()
            try {
                val response = withContext(Dispatchers.IO) {
                    // A null key or signature is replaced with its literal default before the
                    // call.
                    bmTicketDataSource.getByPath(path, "184", key1 ?: "defaultKey1", bmsignature ?: "defaultBmsignature")
                }
                _teamInfo.value = response;
            } catch (e: Exception) {
                // Failures are only logged, and teamInfo keeps whatever value it held before.
                e.printStackTrace()
            }
        }
    }
}
