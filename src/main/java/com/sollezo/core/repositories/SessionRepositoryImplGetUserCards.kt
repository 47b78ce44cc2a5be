package com.sollezo.core.repositories

import com.sollezo.core.models.BMCard
import com.sollezo.core.utils.HeadersUtil

internal suspend fun SessionRepositoryImpl.getUserCards(providerIdentifier: String): List<BMCard>
{
    // With no signed-in user, no request is made and _cards keeps its old value.
    val publicKey = user.value?.publicKey ?: return emptyList()
    val headers = this.setHeaders()

    val cards = sollezoCoreDataSource.getUserCards(
        authorization = HeadersUtil.getAuthorizationHeader(publicKey),
        key = headers.first ?: "defaultKey1",
        signature = headers.second ?: "defaultBmsignature",
        publicKey = publicKey,
        provider = providerIdentifier
    )

    // postValue delivers on the main thread later, so observers may update after this returns.
    _cards.postValue(cards)
    return cards
}
