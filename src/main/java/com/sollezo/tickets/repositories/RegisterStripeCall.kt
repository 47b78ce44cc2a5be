/*
 * Calls bmTicketDataSource.registerStripe with a header from request.publicKey, returning the same
 * Stripe3dsResponse type as registerStripe3dsCall.
 */
package com.sollezo.tickets.repositories

import com.sollezo.core.utils.HeadersUtil
import com.sollezo.tickets.datasources.Stripe3dsResponse
import com.sollezo.tickets.models.PurchaseRequest

suspend fun BMTicketRepositoryImpl.registerStripeCall(request: PurchaseRequest, key1: String?, bmsignature: String?): Stripe3dsResponse {
    // Either null argument, key1 or bmsignature, falls back to a constant placeholder value.
    return bmTicketDataSource.registerStripe(
            bearerToken = HeadersUtil.getAuthorizationHeader(request.publicKey),
            bmTime = key1 ?: "defaultKey1",
            bmSignature = bmsignature ?: "defaultBmsignature",
            request = request
    )
}
