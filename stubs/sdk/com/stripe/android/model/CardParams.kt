// Stand-in for the Stripe Android SDK's card models (com.stripe.android.model), which are not served: the card
// and the payment confirmation the app builds, kept as given.
package com.stripe.android.model

class CardParams(val number: String, val expMonth: Int, val expYear: Int, val cvc: String? = null)

class PaymentMethodCreateParams private constructor(val card: CardParams) {
    companion object {
        fun createCard(cardParams: CardParams) = PaymentMethodCreateParams(cardParams)
    }
}

class ConfirmPaymentIntentParams private constructor(
    val paymentMethodCreateParams: PaymentMethodCreateParams,
    val clientSecret: String,
) {
    companion object {
        fun createWithPaymentMethodCreateParams(paymentMethodCreateParams: PaymentMethodCreateParams, clientSecret: String) =
            ConfirmPaymentIntentParams(paymentMethodCreateParams, clientSecret)
    }
}
