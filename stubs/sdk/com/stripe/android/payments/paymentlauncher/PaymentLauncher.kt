// Stand-in for the Stripe Android SDK's payment launcher (com.stripe.android.payments.paymentlauncher), which is
// not served. Billing answers unpaid: no payment is ever confirmed; each confirmation ends, on the main thread,
// in the SDK's own failure result with a declined card.
package com.stripe.android.payments.paymentlauncher

import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import com.stripe.android.core.exception.APIException
import com.stripe.android.model.ConfirmPaymentIntentParams

sealed class PaymentResult {
    object Completed : PaymentResult()
    object Canceled : PaymentResult()
    class Failed(val throwable: Throwable) : PaymentResult()
}

class PaymentLauncher private constructor(private val callback: (PaymentResult) -> Unit) {

    fun confirm(params: ConfirmPaymentIntentParams) {
        Handler(Looper.getMainLooper()).post { callback(PaymentResult.Failed(APIException("La tarjeta fue declinada"))) }
    }

    companion object {
        fun create(fragment: Fragment, publishableKey: String, stripeAccountId: String?, callback: (PaymentResult) -> Unit) =
            PaymentLauncher(callback)
    }
}
