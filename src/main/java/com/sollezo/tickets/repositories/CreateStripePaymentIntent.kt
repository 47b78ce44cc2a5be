/*
 * Creates a Stripe payment intent through the data source, authorizing with the request body's own
 * public key.
 */
package com.sollezo.tickets.repositories

import com.sollezo.core.utils.HeadersUtil
import com.sollezo.tickets.datasources.StripeIntentRequest
import com.sollezo.tickets.datasources.StripeIntentResponse

internal suspend fun BMTicketRepositoryImpl.createStripePaymentIntent(
    body: StripeIntentRequest,
    key1: String?,
    bmsignature: String?
): StripeIntentResponse {
    // A null key1 or bmsignature is sent as a fixed literal string instead.
    return bmTicketDataSource.createStripePaymentIntent(
        HeadersUtil.getAuthorizationHeader(body.publicKey),
        key1 ?: "defaultKey1",
        bmsignature ?: "defaultBmsignature",
        body
    )
}
