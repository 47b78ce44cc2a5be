/*
 * Logs a user in by looking up their purchase login for a public key and passes the result to a
 * callback wrapped in a ResponseHandler, whether the call succeeds or fails.
 */
package com.sollezo.core.viewmodels

import com.sollezo.core.db.entity.BMUser
import com.sollezo.core.models.ResponseHandler

internal suspend fun AccountViewModel.userLogin(
    publicKeyString: String?,
    onResponse: (ResponseHandler<BMUser>) -> Unit,
) {
    try {
        // A null key sends an error result, and the return leaves userLogin itself, so the
        // repository is not called.
        val publicKey = publicKeyString ?: run {
            onResponse(ResponseHandler<BMUser>(error = "Public key is null"))
            return
        }
        val response = sessionRepository.getUserPurchasesLogin(publicKey)
        onResponse(ResponseHandler(response = response))
    } catch (error: Exception) {
        error.printStackTrace()
        // A thrown exception with no localized message gives an empty error string.
        onResponse(
            ResponseHandler<BMUser>(
                error = error.localizedMessage ?: ""
            )
        )
    }
}
