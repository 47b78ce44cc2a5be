/*
 * Gson model for a response carrying an optional auth string.
 */
package com.sollezo.core.db.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Auth(
        @SerializedName("auth")
        var auth: String? = null
) : Serializable
