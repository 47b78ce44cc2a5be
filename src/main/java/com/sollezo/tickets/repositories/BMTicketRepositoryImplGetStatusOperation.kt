/*
 * Fetches the status of one operation through the ticket data source and returns it unchanged.
 */
package com.sollezo.tickets.repositories

import com.sollezo.core.utils.HeadersUtil
import com.sollezo.tickets.models.BMOperationStatus

/**
 * A null key1 or bmsignature becomes a fixed placeholder string. publicKey is sent twice, once
 * inside the authorization header and once as its own argument.
 */
internal suspend fun BMTicketRepositoryImpl.fetchStatusOperation(
    publicKey: String,
    key1: String?,
    bmsignature: String?,
    operationID: String,
): BMOperationStatus =
    bmTicketDataSource.getStatusOperation(
        HeadersUtil.getAuthorizationHeader(publicKey),
        key1 ?: "defaultKey1",
        bmsignature ?: "defaultBmsignature",
        publicKey,
        operationID,
    )
