/*
 * Computes the whole years between a birth date and today's date, clamped at zero.
 */
package com.sollezo.tickets.utils

import java.util.Calendar
import java.util.GregorianCalendar

/**
 * Calculate age of a customer by day, month and year
 */
fun calculateAge(day: Int, month: Int, year: Int): UInt {
    val dob = GregorianCalendar(year, month, day)
    val today = GregorianCalendar()
    val age = today.get(Calendar.YEAR) - dob.get(Calendar.YEAR)

    // This drops one year if this year's birthday has not come yet: born on day 15 and today day
    // 10 of the same month turns 24 into 23.
    val yearIntToBeCompared =
        age - if (today.get(Calendar.MONTH) < dob.get(Calendar.MONTH) ||
            (today.get(Calendar.MONTH) == dob.get(Calendar.MONTH) &&
                today.get(Calendar.DAY_OF_MONTH) < dob.get(Calendar.DAY_OF_MONTH))) 1 else 0

    return if (yearIntToBeCompared < 0) 0u else yearIntToBeCompared.toUInt()
}
