// Stand-in for Play services pay's PayClient (not served). Google Wallet is never available here: this host has
// no Play services, so the availability check fails as the library's does on such a device, and the app's failure
// path keeps its "Add to Google Wallet" button hidden.
package com.google.android.gms.pay

import android.app.Activity
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class PayClient internal constructor() {

    fun getPayApiAvailabilityStatus(requestType: Int): Task<Int> =
        Tasks.forException(IllegalStateException("Google Wallet no está disponible en este dispositivo"))

    /** Saving a pass needs Wallet, which is unavailable, so nothing is saved. */
    fun savePassesJwt(jwt: String, activity: Activity, requestCode: Int) {
    }
}
