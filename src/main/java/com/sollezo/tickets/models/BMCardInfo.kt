/*
 * Holds mutable card fields and splits the MM/yy expiration into month and year when the object is
 * built.
 */
package com.sollezo.tickets.models

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

data class BMCardInfo (
    var holder: String? = null,
    var lastName: String? = null,
    var number: String? = null,
    var expiration: String? = null, // MM/yy
    var cvv: String? = null
) {

    // Taken from the expiration given at construction time
    val expirationMonth: String? = expiration?.split("/")?.getOrNull(0)

    val expirationYear: String? = expiration?.split("/")?.getOrNull(1)

    /**
     * The two-digit year is added to the current century and compared with the current year; the
     * month is not consulted. If the current year were 3041, "45" gives 3045 and passes, while
     * "40" gives 3040 and fails.
     */
    fun isValidYear(): Boolean {
        val currentYear = SimpleDateFormat("yyyy", Locale.getDefault()).format(Date())
        val currentCentury = (currentYear.toInt() / 100) * 100
        val year = expirationYear?.toInt() ?: 0
        val maxYear = currentCentury + year
        return if (currentYear.toInt() > maxYear) {
            false
        } else true
    }
}
