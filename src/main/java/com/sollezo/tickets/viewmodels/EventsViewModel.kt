/*
 * Loads the event list from the repository in a coroutine tied to this view model and publishes it
 * through events, or publishes a message through error when loading fails. Callers observe both
 * LiveData fields and start a load with getEvents, while selectedEvent is a plain field that
 * callers set and read themselves.
 */
package com.sollezo.tickets.viewmodels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.sollezo.core.R
import com.sollezo.tickets.models.BMEvent
import com.sollezo.tickets.repositories.BMTicketRepository
import kotlinx.coroutines.launch

class EventsViewModel(
    application: Application,
    private val eventsRepository: BMTicketRepository
) : AndroidViewModel(application) {

    private val _events = MutableLiveData<List<BMEvent>>()
    val events: LiveData<List<BMEvent>>
        get() = _events

    private val _error = MutableLiveData<String>()
    val error: LiveData<String>
        get() = _error

    var selectedEvent: BMEvent? = null

    fun getEvents() {
        viewModelScope.launch {
            try {
                val events = eventsRepository.getEvents()
                _events.value = events
            } catch (error: Exception) {
                // The localized connection-error text is used only when the exception has no
                // message of its own.
                _error.value = error.message ?: getApplication<Application>().getString(R.string.error_connection)
            }
        }
    }
}
