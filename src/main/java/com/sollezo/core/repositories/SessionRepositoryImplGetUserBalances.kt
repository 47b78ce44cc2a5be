/*
 * Requests the loaded user's balances from the core data source, passing teamID along, then posts
 * the result to _balances and returns it.
 */
package com.sollezo.core.repositories

import com.sollezo.core.models.BMTeamBalance
import com.sollezo.core.utils.HeadersUtil

internal suspend fun SessionRepositoryImpl.getUserBalancesRequest(): List<BMTeamBalance> {
    // Without a public key, returns an empty list and makes no request.
    val publicKey = user.value?.publicKey ?: return emptyList()
    val headers = this.setHeaders()

    val accounts = sollezoCoreDataSource.getUserBalances(
        bearerToken = HeadersUtil.getAuthorizationHeader(publicKey),
        bmTime = headers.first ?: "defaultKey1",
        bmSignature = headers.second ?: "defaultBmsignature",
        publicKey = publicKey,
        teamId = this.teamID
    )

    _balances.postValue(accounts)
    return accounts
}
