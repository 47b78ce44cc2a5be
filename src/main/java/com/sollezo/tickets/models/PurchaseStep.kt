/*
 * Models the stages of a purchase flow as a sealed hierarchy, so a when over PurchaseStep can
 * cover every case. Most steps are stateless objects. The classes carry data, such as a
 * PurchaseResponse for payment-detail steps.
 */
package com.sollezo.tickets.models

sealed class PurchaseStep {
    object Section: PurchaseStep()
    object Venue: PurchaseStep()
    object VenueList: PurchaseStep()
    object VenueZones: PurchaseStep()
    object Extras: PurchaseStep()

    /**
     * A class rather than an object, so each instance keeps its own addingCard flag, false by
     * default.
     */
    class CardInfo(val addingCard: Boolean = false): PurchaseStep()
    object UserCards: PurchaseStep()

    object TransactionProviders: PurchaseStep()
    object PurchaseSummary: PurchaseStep()
    object Promotions: PurchaseStep()

    class OpenpayCash(val response: PurchaseResponse): PurchaseStep()
    class OpenpaySpeiDetails(val response: PurchaseResponse): PurchaseStep()
    class ConektaSpeiDetails(val response: PurchaseResponse): PurchaseStep()
    object KreditoDetails: PurchaseStep()
    class OxxoDetails(val response: PurchaseResponse): PurchaseStep()

    /**
     * Repeats url, paymentID, operationID, htmlForm and iframe from PurchaseResponse and adds
     * brickScript, all null by default.
     */
    class WebPayment(
        val url: String? = null,
        val paymentID: String? = null,
        val operationID: Int? = null,
        val htmlForm: String? = null,
        val iframe: String? = null,
        val brickScript: String? = null
    ): PurchaseStep()

    object Confirmation: PurchaseStep()

    object Fiscal: PurchaseStep()

    object Complements : PurchaseStep()
}
