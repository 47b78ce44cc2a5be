package com.sollezo.core.extensions

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * An ISO 8601 date ("2024-05-01T19:30:00Z", or with an offset) in [pattern]. With [ignoreTimeZone] it is shown
 * as written in UTC; otherwise in the device's zone. Text that is no such date comes back unchanged.
 */
fun String.formatISODate(pattern: String, ignoreTimeZone: Boolean = false): String {
    val utc = TimeZone.getTimeZone("UTC")
    val date = listOf("yyyy-MM-dd'T'HH:mm:ss.SSSX", "yyyy-MM-dd'T'HH:mm:ssX", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd")
        .firstNotNullOfOrNull { format ->
            runCatching { SimpleDateFormat(format, Locale.ROOT).apply { timeZone = utc }.parse(this) }.getOrNull()
        } ?: return this
    return SimpleDateFormat(pattern, Locale.getDefault()).apply { if (ignoreTimeZone) timeZone = utc }.format(date)
}

@JvmName("isSameDayAs")
fun Date.isSameDay(other: Date): Boolean = isSameDay(this, other)

/** Whether both dates fall on the same calendar day in the device's zone. */
fun isSameDay(first: Date, second: Date): Boolean {
    val a = Calendar.getInstance().apply { time = first }
    val b = Calendar.getInstance().apply { time = second }
    return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR)
}
