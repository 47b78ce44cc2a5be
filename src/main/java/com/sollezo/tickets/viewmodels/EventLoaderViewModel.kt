/*
 * Loads an event by path or by numeric id, and a team configuration, each in its own coroutine on
 * viewModelScope. Event results are stored in the event flow and also passed to the caller's
 * callback. The callback gets a ResponseHandler holding either the data or error messages built
 * from the exception and context. The team configuration lands in teamConfig, and a placeholder
 * entry is stored there on failure.
 */
package com.sollezo.tickets.viewmodels

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sollezo.core.helpers.NetworkRequestHelpers
import com.sollezo.core.models.EventResponse
import com.sollezo.core.models.ResponseHandler
import com.sollezo.tickets.datasources.BMTeamConfig
import com.sollezo.tickets.datasources.BMTicketTeamConfigDataSource
import com.sollezo.tickets.datasources.TeamAbout
import com.sollezo.tickets.repositories.BMTicketRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class EventLoaderViewModel(
    private val eventsRepository: BMTicketRepository,
    private val bMTicketTeamConfigDataSource: BMTicketTeamConfigDataSource,
    private val context: Context
) : ViewModel() {

    private val _event = MutableStateFlow<EventResponse?>(null)
    val event: StateFlow<EventResponse?> = _event

    private val _teamConfig = MutableStateFlow<BMTeamConfig?>(null)
    val teamConfig: StateFlow<BMTeamConfig?> = _teamConfig

    fun getEventByPath(path: String, onResponse: (ResponseHandler<EventResponse>) -> Unit) {
        viewModelScope.launch {
            try {
                val response = eventsRepository.getEventByPath(path)
                _event.value = response
                // The flow is updated before the callback runs, so a callback that reads event
                // already sees the new value.
                onResponse(ResponseHandler(response))
            } catch (e: Exception) {
                e.printStackTrace()
                val errorMessages = NetworkRequestHelpers.handleException(e, context)
                onResponse(ResponseHandler(error = errorMessages))
            }
        }
    }

    fun getEventByID(id: Long, onResponse: (ResponseHandler<EventResponse>) -> Unit) {
        viewModelScope.launch {
            try {
                // The id must fit in an Int, because narrowing keeps only the low 32 bits and
                // larger ids become different numbers.
                val eventId = id.toInt()
                val response = eventsRepository.getEventByID(eventId)
                _event.value = response
                onResponse(ResponseHandler(response))
            } catch (e: Exception) {
                e.printStackTrace()
                val errorMessages = NetworkRequestHelpers.handleException(e, context)
                onResponse(ResponseHandler(error = errorMessages))
            }
        }
    }

    fun getConfigTeam(path: String) {
        viewModelScope.launch {

            try {
                val response = bMTicketTeamConfigDataSource.getTeamConfig(path)

                _teamConfig.value = response

            } catch (e: Exception) {
                e.printStackTrace()
                // On failure, observers get a non-null config with a single default TeamAbout
                // instead of the old value.
                _teamConfig.value = BMTeamConfig(
                    about = listOf(
                        TeamAbout()
                    )
                )
            }

        }

    }
}
