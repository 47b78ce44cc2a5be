/*
 * Updates the user's name and email through the core data source, then hands the returned user to
 * setUser and returns it; authorization uses the publicKey argument rather than the stored user.
 */
package com.sollezo.core.repositories

import com.sollezo.core.datasources.UpdateUserRequest
import com.sollezo.core.db.entity.BMUser
import com.sollezo.core.utils.HeadersUtil

internal suspend fun updateUserLoginBlock(
    impl: SessionRepositoryImpl,
    publicKey: String?,
    name: String,
    email: String,
): BMUser {
    val (key, bmSignature) = impl.setHeaders()
    val user = impl.sollezoCoreDataSource.updateUser(
        HeadersUtil.getAuthorizationHeader(publicKey),
        key ?: "defaultKey1",
        bmSignature ?: "defaultBmsignature",
        UpdateUserRequest(publicKey!!, name, email),
    )
    impl.setUser(user)
    return user
}
