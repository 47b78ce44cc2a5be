/*
 * Validates a credit code for an event, getting its own header values from setHeaders and running
 * the data-source call inside executeService.
 */
package com.sollezo.tickets.repositories

import com.sollezo.core.db.entity.BMUser
import com.sollezo.core.utils.HeadersUtil
import com.sollezo.tickets.datasources.validateCreditCodeResponse

internal suspend fun BMTicketRepositoryImpl.validateCreditCodeRequest(
    user: BMUser?,
    eventID: String,
    creditCode: String,
): validateCreditCodeResponse {
    val (key1, bmsignature) = setHeaders()

    return executeService {
        // With a null user, the empty-string public key feeds both the bearer header and the
        // publicKey field.
        bmTicketDataSource.validateCreditCode(
            bearerToken = HeadersUtil.getAuthorizationHeader(user?.publicKey ?: ""),
            bmTime = key1 ?: "defaultKey1",
            bmSignature = bmsignature ?: "defaultBmsignature",
            eventID = eventID,
            creditCode = creditCode,
            publicKey = user?.publicKey ?: "",
        )
    }
}
