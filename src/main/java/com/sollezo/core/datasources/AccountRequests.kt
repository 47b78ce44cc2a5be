/*
 * Declares the request bodies of the core account API as data classes whose fields make up each
 * body. Only name and email in UpdateUserRequest and publicKey in NotificationRequest accept null.
 */
package com.sollezo.core.datasources

import com.sollezo.core.models.BMCardToken

// Request bodies of the core API (SollezoCoreDataSource).

data class SignInRequest(val accessToken: String, val sessionType: String)

data class SignInRequestPhone(val phone: String, val typeMsg: String)

data class ValidateCodeRequest(val auth: String, val code: String, val phone: String)

/**
 * publicKey is required, while name and email may each be null.
 */
data class UpdateUserRequest(val publicKey: String, val name: String?, val email: String?)

data class DeleteAccountRequest(val publicKey: String)

data class SaveCardRequest(val publicKey: String, val tokens: List<BMCardToken>)

data class DeleteCardRequest(val publicKey: String, val cardID: Int)

/**
 * publicKey may be null, so a token can be sent with no user key.
 */
data class NotificationRequest(val publicKey: String?, val token: String)
