// Stand-in for Play services pay's PayApiAvailabilityStatus (not served): the status the app compares.
package com.google.android.gms.pay

object PayApiAvailabilityStatus {
    const val AVAILABLE = 0
}
