/*
 * Gson model holding an optional message from a JSON response.
 */
package com.sollezo.core.db.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Success(
        @SerializedName("message")
        var message: String? = null
) : Serializable
