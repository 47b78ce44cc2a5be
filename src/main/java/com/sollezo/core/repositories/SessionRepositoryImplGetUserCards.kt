/*
 * Requests the loaded user's cards from the core data source with the given providerIdentifier,
 * posts the list to _cards and returns it.
 */
package com.sollezo.core.repositories

import com.sollezo.core.models.BMCard
import com.sollezo.core.utils.HeadersUtil

internal suspend fun SessionRepositoryImpl.getUserCardsRequest(providerIdentifier: String?): List<BMCard>
{
    // Without a public key, returns an empty list and leaves _cards unchanged.
    val publicKey = user.value?.publicKey ?: return emptyList()
    val headers = this.setHeaders()

    val cards = sollezoCoreDataSource.getUserCards(
        bearerToken = HeadersUtil.getAuthorizationHeader(publicKey),
        bmTime = headers.first ?: "defaultKey1",
        bmSignature = headers.second ?: "defaultBmsignature",
        publicKey = publicKey,
        providerIdentifier = providerIdentifier
    )

    _cards.postValue(cards)
    return cards
}
