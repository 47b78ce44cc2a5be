/*
 * Fetches a Google Wallet token for one seat of a purchase and passes the outcome to a callback
 * from a coroutine on viewModelScope. On success the repository response is wrapped in a
 * ResponseHandler. On failure an error-only ResponseHandler is sent: HTTP errors take their
 * message from the "error" field of the JSON error body, and other exceptions give an empty
 * message.
 */
package com.sollezo.core.viewmodels

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.sollezo.core.R
import com.sollezo.core.datasources.GoogleWalletToken
import com.sollezo.core.models.ResponseHandler
import com.sollezo.core.repositories.GoogleWalletRepository

import kotlinx.coroutines.launch

import org.json.JSONObject

import retrofit2.HttpException

class GoogleWalletViewModel(
    private val googleWalletRepository: GoogleWalletRepository,
    private val context: Context,
) : ViewModel() {

    fun getGoogleWalletToken(
        publicKey: String,
        eventID: Int,
        seatID: Int,
        purchaseID: Int,
        onResponse: (ResponseHandler<GoogleWalletToken>) -> Unit,
    ) {
        // The coroutine is bound to the ViewModel's lifetime and runs on the main dispatcher, so
        // onResponse is called on the main thread.
        viewModelScope.launch {
            try {
                val response =
                    googleWalletRepository.getGoogleWalletToken(
                        publicKey,
                        eventID,
                        seatID,
                        purchaseID,
                    )
                onResponse(
                    ResponseHandler(
                        response = response,
                    ),
                )
            } catch (error: Exception) {
                error.printStackTrace()
                val errorMessage = if (error is HttpException) {
                    // If there is no response or no error body, the text is empty; JSONObject then
                    // throws and the generic message is used.
                    val errorBody = error.response()?.errorBody()?.string() ?: ""
                    try {
                        val error = JSONObject(errorBody)
                        // getString throws if the key is missing or null, which also falls back to
                        // the generic string resource.
                        error.getString("error")
                    } catch (error: Exception) {
                        error.printStackTrace()
                        context.getString(R.string.error_generic)
                    }
                } else {
                    ""
                }
                onResponse(
                    ResponseHandler<GoogleWalletToken>(
                        error = errorMessage,
                    ),
                )
            }
        }
    }
}
