// Stand-in for Play services pay's Pay entry point (not served): hands out the PayClient stand-in.
package com.google.android.gms.pay

import android.app.Activity

object Pay {
    @JvmStatic
    fun getClient(activity: Activity): PayClient = PayClient()
}
