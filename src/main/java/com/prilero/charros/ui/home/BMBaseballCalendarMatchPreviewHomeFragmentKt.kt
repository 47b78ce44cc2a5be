/*
 * Date helpers for the preview card. The Long versions take epoch seconds. The String versions
 * parse UTC timestamps shaped like yyyy-MM-dd'T'HH:mm:ss'Z', return null when parsing throws, and
 * print Mexico City time.
 */
package com.prilero.charros.ui.home

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

fun Long.formatDate(): String {
    // Epoch seconds to milliseconds, e.g. 1700000000 becomes 1700000000000.
    val date = Date(this * 1000)
    val locale = Locale("es", "LATAM")
    // No time zone is set here, so the day and month follow the device's default zone, unlike
    // getTime.
    val simpleDateFormat = SimpleDateFormat("EE dd/MM", locale)
    return simpleDateFormat.format(date)
}

fun Long.getTime(): String {
    val date = Date(this * 1000) // Multiply by 1000 to convert seconds to milliseconds

    // Specify the time zone
    val timeZone = TimeZone.getTimeZone("America/Mexico_City")

    // Specify the locale
    val locale = Locale("es", "MX")

    // Create the SimpleDateFormat instance with the desired pattern, time zone, and locale
    val simpleDateFormat = SimpleDateFormat("h:mm a", locale)
    simpleDateFormat.timeZone = timeZone

    // Format the date
    return simpleDateFormat.format(date)
}

fun String.getLBMTime(): String? {
    return try {
        val utcFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'")
        utcFormat.timeZone = TimeZone.getTimeZone("UTC")
        // Input that does not match the pattern throws ParseException, which the catch turns into
        // null.
        val date = utcFormat.parse(this)
        // hh pads the hour to two digits (e.g. 07:05), unlike the h used in getTime; with no
        // locale given, the AM/PM text follows the device locale.
        val cdmtFormat = SimpleDateFormat("hh:mm a")
        cdmtFormat.timeZone = TimeZone.getTimeZone("America/Mexico_City")
        cdmtFormat.format(date)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

fun String.formatDateAsDayMonth(): String? {
    return try {
        val utcFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'")
        utcFormat.timeZone = TimeZone.getTimeZone("UTC")

        val date = utcFormat.parse(this)
        // EEE gives the abbreviated weekday name in Mexican Spanish.
        val outputFormat = SimpleDateFormat("EEE dd/MM", Locale("es", "MX"))
        outputFormat.timeZone = TimeZone.getTimeZone("America/Mexico_City")

        outputFormat.format(date)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}
