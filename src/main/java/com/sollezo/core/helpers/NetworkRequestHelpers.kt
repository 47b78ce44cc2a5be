/*
 * Turns exceptions from network calls into localized user messages, preferring the server's own
 * error text for HTTP errors.
 */
package com.sollezo.core.helpers

import android.content.Context
import com.sollezo.core.R
import kotlinx.coroutines.TimeoutCancellationException
import retrofit2.HttpException
import java.io.IOException

class NetworkRequestHelpers {

    companion object {

        fun handleException(e: Exception, context: Context): String {
            return when (e) {
                is HttpException -> {
                    // Reading the body consumes it, and a null body falls back to a generic
                    // network or server message.
                    val errorBody = e.response()?.errorBody()?.string()
                    if (errorBody != null) {
                        // buscar el campo "error" dentro del JSON
                        extractErrorMessage(errorBody) ?: context.getString(R.string.error_request_unknown)
                    } else {
                        context.getString(R.string.error_network_or_server)
                    }
                }
                is IOException -> context.getString(R.string.error_connection)
                is TimeoutCancellationException -> context.getString(R.string.error_timeout)
                else -> context.getString(R.string.error_unexpected_support)
            }
        }

        /**
         * Takes the text after the first "error":" and before the next "}, so {"error":"Not
         * found"} gives Not found; without that exact key, or on any failure, it returns null.
         */
        private fun extractErrorMessage(errorBody: String): String? {
            return try {
                // extraer el valor de "error" dividiendo el texto, sin parsear el JSON
                val jsonObject = errorBody.split("\"error\":\"")
                if (jsonObject.size > 1) {
                    jsonObject[1].split("\"}").firstOrNull()
                } else null
            } catch (_: Exception) {
                null
            }
        }
    }
}
