/*
 * Runs one PurchaseRequest as a suspending call through the repository's data source and returns
 * its PurchaseResponse unchanged.
 */
package com.sollezo.tickets.repositories

import com.sollezo.core.utils.HeadersUtil
import com.sollezo.tickets.models.PurchaseRequest
import com.sollezo.tickets.models.PurchaseResponse

internal class PurchaseFiservCall(
    private val repository: BMTicketRepositoryImpl,
    private val request: PurchaseRequest,
    private val key1: String?,
    private val bmsignature: String?
) {
    suspend operator fun invoke(): PurchaseResponse {
        // The header comes from request.publicKey, and a null key1 or bmsignature becomes a fixed
        // literal, so purchaseFiserv never receives null for either.
        return repository.bmTicketDataSource.purchaseFiserv(
            HeadersUtil.getAuthorizationHeader(request.publicKey),
            key1 ?: "defaultKey1",
            bmsignature ?: "defaultBmsignature",
            request
        )
    }
}
