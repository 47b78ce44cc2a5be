// Stand-in for Play services pay's PayApiAvailabilityStatus (not served): the statuses the app compares.
package com.google.android.gms.pay

object PayApiAvailabilityStatus {
    const val AVAILABLE = 0
    const val NOT_ELIGIBLE = 2
}
