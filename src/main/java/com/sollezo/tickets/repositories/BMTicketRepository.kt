/*
 * Declares the suspend contract for the ticket flow: reserving seats, loading events, venues and
 * sections, paying through many provider-specific calls and checking operation status. Every
 * member suspends, so callers need a coroutine. Defaults declared here apply to every
 * implementation, which may not restate them. Almost every call returns its result directly; the
 * pre-sale ticket lookup instead hands results to a LiveData the caller supplies.
 */
package com.sollezo.tickets.repositories

import androidx.lifecycle.MutableLiveData
import com.sollezo.core.models.EventRequestAccessResponse
import com.sollezo.core.models.EventResponse
import com.sollezo.tickets.datasources.AvailableSeatsToBurnRequest
import com.sollezo.tickets.datasources.AvailableSeatsToBurnResponse
import com.sollezo.tickets.datasources.Stripe3dsResponse
import com.sollezo.tickets.datasources.StripeIntentRequest
import com.sollezo.tickets.datasources.StripeIntentResponse
import com.sollezo.tickets.datasources.ValidateTicketToBurnResponse
import com.sollezo.tickets.datasources.validateCreditCodeResponse
import com.sollezo.tickets.models.BMEvent
import com.sollezo.tickets.models.BMOpenpayStatus
import com.sollezo.tickets.models.BMOperationStatus
import com.sollezo.tickets.models.BMSection
import com.sollezo.tickets.models.BMSectionV2
import com.sollezo.tickets.models.BMVenue
import com.sollezo.tickets.models.BMVenueV2
import com.sollezo.tickets.models.ConfirmFiservSessionDataBody
import com.sollezo.tickets.models.ConfirmFiservSessionDataResponse
import com.sollezo.tickets.models.DeleteReservationBody
import com.sollezo.tickets.models.DeleteReservationResponse
import com.sollezo.tickets.models.HeadersResponse
import com.sollezo.tickets.models.KreditoOrder
import com.sollezo.tickets.models.MercadoPagoStatusRequest
import com.sollezo.tickets.models.MercadoPagoStatusResponse
import com.sollezo.tickets.models.PreSaleTicket
import com.sollezo.tickets.models.PurchaseRequest
import com.sollezo.tickets.models.PurchaseResponse
import com.sollezo.tickets.models.Reservation
import com.sollezo.tickets.models.ReservationBody

interface BMTicketRepository {
    suspend fun generateHeadersAndMakeRequest(): HeadersResponse

    suspend fun setHeaders(): Pair<String, String>

    suspend fun setReservation(reservation: ReservationBody): Reservation

    /**
     * Only code and publicKey must be passed, and publicKey may be null; getReservation(code, key)
     * is the same call as getReservation(code, key, null, null, false, null).
     */
    suspend fun getReservation(
        code: String,
        publicKey: String?,
        promoCode: String? = null,
        providerID: String? = null,
        useBalance: Boolean = false,
        accessCode: String? = null,
    ): Reservation

    suspend fun deleteReservation(
        deleteReservationBody: DeleteReservationBody,
    ): DeleteReservationResponse

    suspend fun requestEventAccess(request: EventRequestAccessBody): EventRequestAccessResponse

    /**
     * Most purchase calls that follow share this shape: the same PurchaseRequest in and a
     * PurchaseResponse out. The caller picks the payment route by choosing the method, so one
     * response handler can serve them all.
     */
    suspend fun purchaseVisa(request: PurchaseRequest): PurchaseResponse

    suspend fun enrollmentVisa(request: PurchaseRequest): PurchaseResponse

    suspend fun validateVisa(request: PurchaseRequest): PurchaseResponse

    suspend fun purchaseOpenPay(request: PurchaseRequest): PurchaseResponse

    suspend fun purchaseOpenPay3ds(request: PurchaseRequest): PurchaseResponse

    suspend fun purchaseMp(request: PurchaseRequest): PurchaseResponse

    suspend fun purchaseMpBrick(request: PurchaseRequest): PurchaseResponse

    /**
     * Unlike the purchases, it takes a MercadoPagoStatusRequest and returns a
     * MercadoPagoStatusResponse, so PurchaseResponse handling does not apply.
     */
    suspend fun mercadoPagoBrickStatus(request: MercadoPagoStatusRequest): MercadoPagoStatusResponse

    suspend fun purchaseBitpay(request: PurchaseRequest): PurchaseResponse

    suspend fun purchaseConektaSpei(request: PurchaseRequest): PurchaseResponse

    suspend fun purchaseCASH(request: PurchaseRequest): PurchaseResponse

    /**
     * Both Stripe registration calls take a PurchaseRequest but return Stripe3dsResponse, so their
     * results need a separate branch.
     */
    suspend fun registerStripe(request: PurchaseRequest): Stripe3dsResponse

    suspend fun registerStripe3ds(request: PurchaseRequest): Stripe3dsResponse

    suspend fun purchaseOpenPaySpei(request: PurchaseRequest): PurchaseResponse

    suspend fun purchaseOxxoPay(request: PurchaseRequest): PurchaseResponse

    suspend fun purchasePSE(request: PurchaseRequest): PurchaseResponse

    suspend fun purchaseKueski(request: PurchaseRequest): PurchaseResponse

    suspend fun purchaseConektaCard(request: PurchaseRequest): PurchaseResponse

    suspend fun purchaseKredito(request: PurchaseRequest): PurchaseResponse

    /**
     * getOpenPay and getStatusOperation take the same publicKey and operationID pair but return
     * different types, BMOpenpayStatus and BMOperationStatus.
     */
    suspend fun getOpenPay(
        publicKey: String,
        operationID: String,
    ): BMOpenpayStatus

    suspend fun getStatusOperation(
        publicKey: String,
        operationID: String,
    ): BMOperationStatus

    /**
     * search defaults to null, so getEvents() equals getEvents(null).
     */
    suspend fun getEvents(search: String? = null): List<BMEvent>

    /**
     * Lookup by ID returns a non-null EventResponse, while getEventByPath returns EventResponse?,
     * so only the path lookup makes callers handle null.
     */
    suspend fun getEventByID(id: Int): EventResponse

    suspend fun getEventByPath(path: String): EventResponse?

    suspend fun getVenue(
        eventID: String,
        publicKey: String? = null,
        isPreSale: Boolean = false,
        promoCode: String? = null,
        accessCode: String? = null,
        burnPurchaseID: Long? = null,
        burnCodes: String? = null,
        creditCode: String? = null,
    ): BMVenue?

    suspend fun getVenueByPath(
        event: String,
        publicKey: String? = null,
        isPreSale: Boolean = false,
        promoCode: String? = null,
        accessCode: String? = null,
        burnPurchaseID: Long? = null,
        burnCodes: String? = null,
        creditCode: String? = null,
    ): BMVenueV2?

    suspend fun getSection(
        eventID: String,
        sectionID: String,
        publicKey: String? = null,
        isPreSale: Boolean = false,
        promoCode: String? = null,
        accessCode: String? = null,
        burnPurchaseID: Long? = null,
        burnCodes: String? = null,
        creditCode: String? = null,
    ): BMSection?

    suspend fun getSectionByPath(
        eventID: String,
        sectionID: String,
        publicKey: String? = null,
        isPreSale: Boolean = false,
        promoCode: String? = null,
        accessCode: String? = null,
        burnPurchaseID: Long? = null,
        burnCodes: String? = null,
        creditCode: String? = null,
    ): BMSectionV2?

    suspend fun getInstallments(
        publicKey: String,
        bin: String,
        eventID: Int,
    ): List<String>

    suspend fun purchaseFiserv(request: PurchaseRequest): PurchaseResponse

    /**
     * Takes ConfirmFiservSessionDataBody rather than the PurchaseRequest that purchaseFiserv uses,
     * so callers build a separate body.
     */
    suspend fun getFiservStatus(request: ConfirmFiservSessionDataBody): ConfirmFiservSessionDataResponse

    suspend fun purchaseBMPay(request: PurchaseRequest): PurchaseResponse

    /**
     * Returns Unit, so the only channel in this signature for the tickets is the MutableLiveData
     * passed in; callers observe it rather than awaiting a value.
     */
    suspend fun getPreSaleTickets(
        liveData: MutableLiveData<List<PreSaleTicket>>,
        eventID: String,
    )

    suspend fun addPreSaleTickets(options: Map<String, String>): String

    /**
     * Takes a bearerToken explicitly instead of a publicKey.
     */
    suspend fun getAvailableSeatsToBurn(
        bearerToken: String,
        request: AvailableSeatsToBurnRequest,
    ): AvailableSeatsToBurnResponse

    suspend fun executeConektaBBVA(request: PurchaseRequest): PurchaseResponse

    suspend fun purchasePayPal(request: PurchaseRequest): PurchaseResponse

    /**
     * operationID is an Int here but a String in executePayPalPSEPurchase, and this call takes
     * payerID where that one takes publicKey, so the two are not interchangeable.
     */
    suspend fun executePayPalPurchase(
        operationID: Int,
        paymentId: String,
        payerID: String,
    ): PurchaseResponse

    suspend fun executePayPalPSEPurchase(
        operationID: String,
        paymentId: String,
        publicKey: String,
    ): PurchaseResponse

    /**
     * burnPurchaseID is a String here, whereas the venue and section lookups take it as Long?, so
     * callers convert between the two forms.
     */
    suspend fun validateTicketToBurn(
        publicKey: String,
        eventID: String,
        burnCode: String,
        burnPurchaseID: String,
    ): ValidateTicketToBurnResponse

    suspend fun validateCreditCode(
        eventID: String,
        creditCode: String,
    ): validateCreditCodeResponse

    suspend fun createStripePaymentIntent(body: StripeIntentRequest): StripeIntentResponse

    suspend fun getKreditoOrder(
        publicKey: String,
        code: String,
    ): KreditoOrder
}
