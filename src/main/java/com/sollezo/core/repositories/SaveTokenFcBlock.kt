/*
 * Registers a notification token with the core data source, authorized by the current user's
 * public key and signed with the setHeaders pair, and returns the Success it gets back.
 */
package com.sollezo.core.repositories

import com.sollezo.core.datasources.NotificationRequest
import com.sollezo.core.db.entity.Success
import com.sollezo.core.utils.HeadersUtil

internal suspend fun saveTokenFcBlock(
    impl: SessionRepositoryImpl,
    request: NotificationRequest,
): Success {
    val (key, bmSignature) = impl.setHeaders()
    return impl.sollezoCoreDataSource.saveTokenFC(
        HeadersUtil.getAuthorizationHeader(impl.user.value?.publicKey),
        key ?: "defaultKey1",
        bmSignature ?: "defaultBmsignature",
        request,
    )
}
