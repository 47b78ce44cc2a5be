package com.sollezo.core.utils

import android.util.Base64

/**
 * Base64 for the texts the app keeps (the Fan ID).
 */
object EncodeUtil {

    /** The UTF-8 text as Base64, or null when it cannot be encoded. */
    fun encodeStringToBase64(text: String): String? = try {
        Base64.encodeToString(text.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)
    } catch (e: Exception) {
        null
    }

    /** The text a Base64 string holds; an invalid string gives "". */
    fun decodeBase64ToString(base64: String): String = try {
        String(Base64.decode(base64, Base64.DEFAULT), Charsets.UTF_8)
    } catch (e: IllegalArgumentException) {
        ""
    }
}
