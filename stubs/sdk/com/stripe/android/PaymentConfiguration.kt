// Stand-in for the Stripe Android SDK's configuration (com.stripe.android.PaymentConfiguration), which is not
// served. No Stripe service is reached, so there is nothing to configure.
package com.stripe.android

import android.content.Context

class PaymentConfiguration private constructor() {

    companion object {
        fun init(context: Context, publishableKey: String) {}
    }
}
