package com.sollezo.core.utils

/**
 * Builds the headers the kit's APIs share.
 */
object HeadersUtil {

    /**
     * The bearer Authorization header for a user; the public key is the token. A null key sends
     * an empty token.
     */
    fun getAuthorizationHeader(publicKey: String?): String = "Bearer ${publicKey.orEmpty()}"
}
