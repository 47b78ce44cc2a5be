/*
 * Sorts payment-method identifier strings into named groups and derives two unions from them with
 * list concatenation. cardMethods joins the direct card-processing groups, and allCardMethods
 * joins the redirect, other and internal groups. Each union keeps source order and would keep any
 * duplicates.
 */
package com.sollezo.tickets.ui.utils

object PaymentMethods {
    val cardMethodsRedirect = listOf(
        "mercadopago",
        "paypal-api",
        "kueski-pay",
        "openpay-pse",
        "openpay-cash",
    )

    val otherMethods = listOf(
        "conekta-oxxo-pay",
        "conekta-spei",
        "conekta-bbva",
    )

    val otherMethodsRedirect = listOf(
        "bitpay"
    )

    val internalMethods = listOf(
        "bmpay"
    )

    val fiservMethods = listOf(
        "fiserv-3ds",
    )

    val stripeMethods = listOf(
        "stripe-3ds",
        "stripe-card",
    )

    val openPayMethods = listOf(
        "openpay-api",
        "openpay-3ds",
    )

    val conektaMethods = listOf(
        "conekta-card"
    )

    val dLocalMethodsNormal = listOf(
        "dlocal",
        "dlocal-ar",
        "dlocal-co",
        "dlocal-cr",
        "dlocal-ec",
    )

    val dLocalMethods3ds = listOf(
        "dlocal-3ds",
        "dlocal-ar-3ds",
        "dlocal-co-3ds",
        "dlocal-cr-3ds",
        "dlocal-ec-3ds",
    )

    /**
     * Built from its two halves, so adding a country to both lists is enough to update it. It
     * currently holds 10 entries.
     */
    val dLocalMethods =
        dLocalMethodsNormal + dLocalMethods3ds

    val mercadopagoMethods = listOf(
        "mercadopago-brick",
    )

    val visaCybersourceMethods = listOf(
        "visa-cybersource",
        "visa-cybersource-fiserv",
    )


    /**
     * Object properties initialize top to bottom, so these unions must stay below the lists they
     * combine. Moved above them, they would read null and throw. This union currently holds 19
     * identifiers.
     */
    val cardMethods =
        fiservMethods +
            stripeMethods +
            dLocalMethods +
            openPayMethods +
            conektaMethods +
            mercadopagoMethods +
            visaCybersourceMethods

    /**
     * allCardMethods does not contain cardMethods. It holds the 10 identifiers of the four
     * redirect, other and internal groups.
     */
    val allCardMethods = cardMethodsRedirect +
            otherMethods + otherMethodsRedirect + internalMethods
}
