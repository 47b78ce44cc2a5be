/*
 * Forwards a user's pre-sale ticket request to the data source, with an authorization header built
 * from the user's public key.
 */
package com.sollezo.tickets.repositories

import com.sollezo.core.db.entity.BMUser
import com.sollezo.core.models.BMBaseResponse
import com.sollezo.core.utils.HeadersUtil

internal suspend fun BMTicketRepositoryImpl.addPreSaleTicketsResponse(
    user: BMUser,
    key1: String?,
    bmsignature: String?,
    options: Map<String, String>
): BMBaseResponse {
    // A null publicKey throws at the !!. The options map is copied, so the caller's map is left
    // untouched.
    return bmTicketDataSource.addPreSaleTickets(
        HeadersUtil.getAuthorizationHeader(user.publicKey),
        key1 ?: "defaultKey1",
        bmsignature ?: "defaultBmsignature",
        options.toMutableMap().apply { this["publicKey"] = user.publicKey!! }
    )
}
