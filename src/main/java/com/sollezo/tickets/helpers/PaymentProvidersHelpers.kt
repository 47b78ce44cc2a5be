/*
 * Keeps a fixed list of processor identifier strings and exposes it through a getter, so callers
 * test membership by identifier.
 */
package com.sollezo.tickets.helpers

// Card payment processors that accept American Express
private val cardMethodsAmexSupported = listOf(
    PaymentProcessors.STRIPE_3DS.identifier,
    PaymentProcessors.STRIPE.identifier,
    PaymentProcessors.CONEKTA.identifier,
    PaymentProcessors.FISERV_3DS.identifier,
    PaymentProcessors.VISA_CYBERSOURCE.identifier
)

fun getCardMethodsAmexSupported() = cardMethodsAmexSupported
