/*
 * Asks the core data source to delete the loaded user's account, sending its public key in the
 * authorization header and the request body.
 */
package com.sollezo.core.repositories

import com.sollezo.core.datasources.DeleteAccountRequest
import com.sollezo.core.datasources.DeleteAccountResponse
import com.sollezo.core.utils.HeadersUtil

suspend fun SessionRepositoryImpl.deleteAccountRequest(): DeleteAccountResponse {
    val headers = this.setHeaders()
    // Throws if no user with a public key is loaded.
    return sollezoCoreDataSource.deleteUser(
        bearerToken = HeadersUtil.getAuthorizationHeader(user.value?.publicKey),
        bmTime = headers.first ?: "defaultKey1",
        bmSignature = headers.second ?: "defaultBmsignature",
        DeleteAccountRequest(user.value?.publicKey!!)
    )
}
