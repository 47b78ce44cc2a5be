/*
 * Registers the request through bmTicketDataSource.registerStripe3ds and returns a
 * Stripe3dsResponse rather than a PurchaseResponse, authorized by request.publicKey.
 */
package com.sollezo.tickets.repositories

import com.sollezo.core.utils.HeadersUtil
import com.sollezo.tickets.datasources.Stripe3dsResponse
import com.sollezo.tickets.models.PurchaseRequest

suspend fun BMTicketRepositoryImpl.registerStripe3dsCall(request: PurchaseRequest, key1: String?, bmsignature: String?): Stripe3dsResponse {
    // key1 becomes bmTime; null arguments are replaced with fixed placeholder strings.
    return bmTicketDataSource.registerStripe3ds(
            bearerToken = HeadersUtil.getAuthorizationHeader(request.publicKey),
            bmTime = key1 ?: "defaultKey1",
            bmSignature = bmsignature ?: "defaultBmsignature",
            request = request
    )
}
