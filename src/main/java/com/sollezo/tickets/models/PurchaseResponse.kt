/*
 * Carries the result of a purchase request as a serializable data class. Every field is nullable
 * and defaults to null, so one response can hold whichever URLs, forms, provider details and error
 * code apply.
 */
package com.sollezo.tickets.models

import java.io.Serializable

data class PurchaseResponse(
    val url: String? = null,
    val paymentID: String? = null,
    val operationID: Int? = null,
    val callbackUrl: String? = null,
    val amount: Float? = null,
    val providerErrorCode: Int? = null,
    val purchase: Purchase? = null,
    val payment: PurchasePayment? = null,
    val htmlForm: String? = null,
    val iframe: String? = null,
    val three_ds_info: ThreeDsInfoBrick? = null,
    val threedsInfo: VisaCybersourceThreeDSInfo? = null,
    val consumerAuthenticationInformation: VisaCybersourceConsumerInformation? = null,
    val nextActionUrl: String? = null,
    var referenceExpiresAt: Int? = null,
    val redirect: RedirectResponse? = null
) : Serializable
