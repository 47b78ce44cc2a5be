/*
 * Parses stats API timestamps into Date values and reformats them, trying an ISO 8601 offset
 * pattern first and an RFC 822 offset pattern second.
 */
package com.sollezo.baseball.extensions

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

fun String.formatStatsApiDate(format: String): String {
    val formatter = SimpleDateFormat(format, Locale.getDefault())
    // Parses with the default ignoreTimeZone of false. If neither pattern accepts the string, the
    // fallback's parse exception propagates out of this call.
    return formatter.format(this.statsApiDateToDate())
}

fun String.statsApiDateToDate(ignoreTimeZone: Boolean = false): Date? {
    return try {
        val dateFormatter =
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssX", Locale.getDefault()).apply {
                if (ignoreTimeZone) {
                    timeZone = TimeZone.getTimeZone("UTC")
                }
            }
        dateFormatter.parse(this)
    } catch (e: Exception) {
        // Fall back to an RFC 822 offset, writing a literal "Z" as "+0000"
        val dateFormatter =
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.getDefault()).apply {
                if (ignoreTimeZone) {
                    timeZone = TimeZone.getTimeZone("UTC")
                }
            }
        // For example, ...T19:00:00Z becomes ...T19:00:00+0000 for the Z pattern. The replace acts
        // on every Z in the string, and a failure here is not caught.
        dateFormatter.parse(this.replace("Z", "+0000"))
    }
}
