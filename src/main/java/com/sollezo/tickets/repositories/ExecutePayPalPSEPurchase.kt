/*
 * Completes a PayPal PSE purchase through the data source by passing the identifiers straight
 * through.
 */
package com.sollezo.tickets.repositories

import com.sollezo.tickets.models.PurchaseResponse

internal suspend fun BMTicketRepositoryImpl.executePayPalPSEPurchase(
    operationID: String,
    paymentId: String,
    publicKey: String,
    key1: String?,
    bmsignature: String?
): PurchaseResponse {
    // No authorization header is built here; publicKey is passed as a plain argument.
    return bmTicketDataSource.executePaypalPSEPurchase(
        operationID,
        paymentId,
        publicKey,
        key1 ?: "defaultKey1",
        bmsignature ?: "defaultBmsignature"
    )
}
