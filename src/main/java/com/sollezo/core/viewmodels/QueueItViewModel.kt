/*
 * Cancels a queue session for a queue id and public key on viewModelScope and reports the outcome
 * to a callback as a ResponseHandler. Success wraps the repository response. On failure the
 * message is the "error" field of the HTTP error body, or the generic string resource if that body
 * is missing, not JSON or lacks the field. Any other exception gives an empty message.
 */
package com.sollezo.core.viewmodels

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.sollezo.core.R
import com.sollezo.core.datasources.RemoveQueueItSessionResponse
import com.sollezo.core.models.ResponseHandler
import com.sollezo.core.repositories.QueueItRepository

import kotlinx.coroutines.launch

import org.json.JSONObject

import retrofit2.HttpException

class QueueItViewModel(
    private val queueItRepository: QueueItRepository,
    private val context: Context,
) : ViewModel() {

    fun removeSession(
        publicKey: String,
        queueID: String,
        onResponse: (ResponseHandler<RemoveQueueItSessionResponse>) -> Unit,
    ) {
        // Launching on viewModelScope cancels the request when the ViewModel is cleared, and
        // onResponse runs on the main thread.
        viewModelScope.launch {
            try {
                val response =
                    queueItRepository.cancelSession(
                        publicKey,
                        queueID,
                    )
                onResponse(
                    ResponseHandler(
                        response = response,
                    ),
                )
            } catch (error: Exception) {
                error.printStackTrace()
                val errorMessage = if (error is HttpException) {
                    // string() reads the error body, which can be read only once, so it is kept in
                    // a local variable before parsing.
                    val errorBody = error.response()?.errorBody()?.string() ?: ""
                    try {
                        val error = JSONObject(errorBody)
                        // The inner names error shadow the caught exception; this is the parsed
                        // JSON object.
                        error.getString("error")
                    } catch (error: Exception) {
                        error.printStackTrace()
                        context.getString(R.string.error_generic)
                    }
                } else {
                    ""
                }
                // The type argument is needed because an error-only ResponseHandler gives Kotlin
                // no response value to infer the type from.
                onResponse(
                    ResponseHandler<RemoveQueueItSessionResponse>(
                        error = errorMessage,
                    ),
                )
            }
        }
    }
}
