/*
 * Completes a PayPal purchase through the data source from an integer operation ID, a payment ID
 * and a payer ID.
 */
package com.sollezo.tickets.repositories

import com.sollezo.tickets.models.PurchaseResponse

internal suspend fun BMTicketRepositoryImpl.executePayPalPurchase(
    operationID: Int,
    paymentId: String,
    payerID: String,
    key1: String?,
    bmsignature: String?
): PurchaseResponse {
    // No public key or authorization header is involved.
    return bmTicketDataSource.executePaypalPurchase(
        operationID,
        paymentId,
        payerID,
        key1 ?: "defaultKey1",
        bmsignature ?: "defaultBmsignature"
    )
}
