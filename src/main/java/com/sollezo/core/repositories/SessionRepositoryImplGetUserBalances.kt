package com.sollezo.core.repositories

import com.sollezo.core.models.BMTeamBalance
import com.sollezo.core.utils.HeadersUtil

internal suspend fun SessionRepositoryImpl.getUserBalances(): List<BMTeamBalance> {
    // With no signed-in user, no request is made and _balances keeps its old value.
    val publicKey = user.value?.publicKey ?: return emptyList()
    val headers = this.setHeaders()

    // teamID is passed as-is, including null.
    val accounts = sollezoCoreDataSource.getUserBalances(
        authorization = HeadersUtil.getAuthorizationHeader(publicKey),
        key = headers.first ?: "defaultKey1",
        signature = headers.second ?: "defaultBmsignature",
        publicKey = publicKey,
        team = this.teamID
    )

    _balances.postValue(accounts)
    return accounts
}
