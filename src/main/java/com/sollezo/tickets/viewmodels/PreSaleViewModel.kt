/*
 * Fetches presale tickets and creates new ones through the repository, running each call in
 * viewModelScope and reporting outcomes through an onResponse callback that takes a
 * ResponseHandler. getPreSaleTickets passes the LiveData itself to the repository, so observers of
 * preSaleTickets receive results from there, and it calls its callback only when something fails.
 * addPreSaleTicket calls its callback on both paths: with the new ticket ID on success or with the
 * error's message on failure.
 */
package com.sollezo.tickets.viewmodels

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sollezo.core.models.ResponseHandler
import com.sollezo.tickets.R
import com.sollezo.tickets.models.PreSaleTicket
import com.sollezo.tickets.repositories.BMTicketRepository
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject
import retrofit2.HttpException

class PreSaleViewModel(
    private val ticketRepository: BMTicketRepository,
    private val context: Context
) : ViewModel() {

    private val _preSaleTickets = MutableLiveData<List<PreSaleTicket>>()
    val preSaleTickets: LiveData<List<PreSaleTicket>> get() = _preSaleTickets

    fun getPreSaleTickets(eventID: String, onResponse: (ResponseHandler<String>) -> Unit) {
        viewModelScope.launch {
            try {
                ticketRepository.getPreSaleTickets(_preSaleTickets, eventID)
            } catch (error: Exception) {
                // The exception type decides the text: HTTP errors are read from the server body,
                // JSON errors map to a fixed string, and any other exception gives an empty
                // message.
                val errorMessage = when (error) {
                    is HttpException -> {
                        try {
                            // When the response has no error body, the not-found resource string
                            // itself is handed to JSONObject in its place.
                            val json = JSONObject(
                                error.response()?.errorBody()?.string()
                                    ?: context.getString(R.string.error_presale_event_not_found)
                            )
                            json.getString("error")
                        } catch (jsonError: Exception) {
                            // A malformed body or a body without an "error" key raises
                            // JSONException and maps to the JSON-error text, and any other failure
                            // is formatted into the unexpected-error string.
                            when (jsonError) {
                                is JSONException ->
                                    context.getString(R.string.error_json_response)
                                else ->
                                    context.getString(R.string.error_unexpected, jsonError.toString())
                            }
                        }
                    }

                    is JSONException -> context.getString(R.string.error_json_response)
                    else -> ""
                }
                error.printStackTrace()
                // Null is passed as the data and the derived text as the message.
                onResponse(ResponseHandler(null, errorMessage))
            }
        }
    }

    fun addPreSaleTicket(options: Map<String, String>, onResponse: (ResponseHandler<String>) -> Unit) {
        viewModelScope.launch {
            try {
                val preSaleTicketID = ticketRepository.addPreSaleTickets(options)
                onResponse(ResponseHandler(preSaleTicketID))
            } catch (error: Exception) {
                error.printStackTrace()
                // localizedMessage can be null, so the callback may receive a null message here.
                onResponse(ResponseHandler(null, error.localizedMessage))
            }
        }
    }

}
