/*
 * Fetches the user for the given public key from the core data source and stores it as the session
 * user through setUser before returning it.
 */
package com.sollezo.core.repositories

import com.sollezo.core.db.entity.BMUser
import com.sollezo.core.utils.HeadersUtil

internal suspend fun SessionRepositoryImpl.getUserPurchasesLoginRequest(publickeyString: String?): BMUser{
    val headers = this.setHeaders()
    // A null publickeyString throws before any request is made.
    val user = sollezoCoreDataSource.getUser(
        bearerToken = HeadersUtil.getAuthorizationHeader(publickeyString!!),
        bmTime = headers.first ?: "defaultKey1",
        bmSignature = headers.second ?: "defaultBmsignature",
        publicKey = publickeyString
    )

    setUser(user)
    return user
}
