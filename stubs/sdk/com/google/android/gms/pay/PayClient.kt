// Stand-in for Play services pay's PayClient (not served). Google Wallet is never available here: the
// availability check answers NOT_ELIGIBLE, so the app keeps its "Add to Google Wallet" button hidden.
package com.google.android.gms.pay

import android.app.Activity
import com.google.android.gms.tasks.Task

class PayClient internal constructor() {

    fun getPayApiAvailabilityStatus(requestType: Int): Task<Int> =
        Task.forResult(PayApiAvailabilityStatus.NOT_ELIGIBLE)

    /** Saving a pass needs Wallet, which is unavailable, so nothing is saved. */
    fun savePassesJwt(jwt: String, activity: Activity, requestCode: Int) {
    }
}
