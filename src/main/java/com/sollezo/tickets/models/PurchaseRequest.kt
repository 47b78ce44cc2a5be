/*
 * Holds the inputs for one purchase: payment tokens and identifiers, provider choice, redirect
 * URLs, promo and balance options, and nested card and payment-form objects. Every property has a
 * default, so an instance can be built empty and filled in field by field.
 */
package com.sollezo.tickets.models

/**
 * Every property is mutable except paymentIntentID, which can only be set at construction or
 * through the generated copy.
 */
data class PurchaseRequest(
    var publicKey: String = "",
    var code: String = "",
    var providerID: Int = 0,
    var device: String = "Android V3",
    var token: String? = null,
    var cvv2: String? = null,
    var deviceSessionID: String? = null,
    var urlOK: String? = null,
    var urlKO: String? = null,
    var closeUrl: String? = null,
    var success_url: String? = null,
    var extras: Any? = null,
    var isPreSale: Boolean = false,
    var promoCode: String? = null,
    var useBalance: Boolean = false,
    var version: String = "",
    var card: PurchaseCard? = null,
    var collectedData: VisaCybersourceCollectedData? = null,
    var extraFeatures: List<PurchaseExtraFeature>? = null,
    var params: PurchaseParams? = null,
    var paymentData: MercadoPagoBrickFormData? = null,
    var msi: String? = null,
    var operationID: Int? = null,
    var referenceID: String? = null,
    var cardToken: CardToken? = null,
    var TransactionId: String? = null,
    var tokenID: String? = null,
    var tokenizeCard: Boolean? = null,
    val paymentIntentID: String? = null
)
