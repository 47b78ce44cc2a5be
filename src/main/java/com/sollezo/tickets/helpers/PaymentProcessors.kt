/*
 * Names each payment processor as an enum constant with the string identifier that other code
 * compares against, such as OPENPAY_API with openpay-api; the helper lists hold these strings, not
 * the constants.
 */
package com.sollezo.tickets.helpers

enum class PaymentProcessors(val identifier: String) {
    OPENPAY_API("openpay-api"),
    OPENPAY_3DS("openpay-3ds"),
    FISERV_3DS("fiserv-3ds"),
    STRIPE_3DS("stripe-3ds"),
    STRIPE("stripe-card"),
    CONEKTA("conekta-card"),
    CONEKTA_BBVA("conekta-bbva"),
    CONEKTA_OXXO_PAY("conekta-oxxo-pay"),
    PAYPAL_API("paypal-api"),
    PAYPAL_PLUS("paypal-plus"),
    OPENPAY_SPEI("openpay-spei"),
    CONEKTA_SPEI("conekta-spei"),
    KREDITO_API("kredito-api"),
    BMPAY("bmpay"),
    MERCADOPAGO("mercadopago"),
    MERCADOPAGO_BRICK("mercadopago-brick"),
    BITPAY("bitpay"),
    VISA_CYBERSOURCE("visa-cybersource"),
    KUESKI_PAY("kueski-pay"),
    OPENPAY_PSE("openpay-pse"),
    OPENPAY_CASH("openpay-cash")
}
