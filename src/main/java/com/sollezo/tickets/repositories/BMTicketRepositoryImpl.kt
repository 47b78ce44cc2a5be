/*
 * Most of these methods first await setHeaders() and then make one request with the resulting
 * (BM-Time, BM-Signature) pair. That pair goes either straight to bmTicketDataSource, to a helper
 * function, or to a Purchase*Call object that is built with this repository and invoked at once.
 * key1 is always the time and key2 the signature, as the named arguments of getEvents show. Any
 * exception from the headers or the request reaches the caller unchanged. The pre-sale methods
 * check the signed-in user before asking for headers, and validateCreditCode asks for no headers
 * here at all.
 */
package com.sollezo.tickets.repositories

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.sollezo.core.models.EventRequestAccessResponse
import com.sollezo.core.models.EventResponse
import com.sollezo.core.repositories.SessionRepository
import com.sollezo.core.services.SollezoMemoryService
import com.sollezo.core.utils.HeadersUtil
import com.sollezo.tickets.datasources.AvailableSeatsToBurnRequest
import com.sollezo.tickets.datasources.AvailableSeatsToBurnResponse
import com.sollezo.tickets.datasources.BMTicketDataSource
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

/**
 * The ticket API of one team. Each call first asks the core session for its signing headers
 * (setHeaders), then hands them to the request helpers of this package (BMTicketRepositoryImpl*.kt,
 * Fetch*.kt, Purchase*Call.kt), which build the Authorization header from the public key.
 */
class BMTicketRepositoryImpl(
    internal val bmTicketDataSource: BMTicketDataSource,
    private val teamId: String?,
    private val sessionRepository: SessionRepository,
    private val memoryService: SollezoMemoryService,
    private val context: Context,
) : BMTicketRepository {

    /**
     * Unlike the other methods, this one makes no request of its own: it copies the session's
     * result into a HeadersResponse.
     */
    override suspend fun generateHeadersAndMakeRequest(): HeadersResponse =
        sessionRepository.generateHeadersAndMakeRequest().run {
            // Each of the five fields goes through orEmpty, so a null from the session arrives
            // here as "" and HeadersResponse gets no nulls.
            HeadersResponse(key1.orEmpty(), createdDate.orEmpty(), key2.orEmpty(), createdDate2.orEmpty(), data.orEmpty())
        }

    /** BM-Time and BM-Signature; a failed header request sends the fixed stand-in values. */
    override suspend fun setHeaders(): Pair<String, String> =
        sessionRepository.setHeaders().let { (key1, key2) -> (key1 ?: "defaultKey1") to (key2 ?: "defaultBmsignature") }

    /** The signed-in user; calls that need one fail when nobody is signed in. */
    private fun user() = memoryService.bmUser ?: throw IllegalStateException("No user signed in")

    /**
     * The headers are awaited first, so a failing header request means setReservationRequest is
     * never called.
     */
    override suspend fun setReservation(reservation: ReservationBody): Reservation =
        setHeaders().let { (key1, key2) -> setReservationRequest(reservation, key1, key2) }

    /**
     * A null publicKey is passed on as "". Note that fetchReservation takes the key first and the
     * header pair last, unlike the order of this method's own parameters.
     */
    override suspend fun getReservation(
        code: String,
        publicKey: String?,
        promoCode: String?,
        providerID: String?,
        useBalance: Boolean,
        accessCode: String?,
    ): Reservation = setHeaders().let { (key1, key2) ->
        fetchReservation(publicKey.orEmpty(), code, promoCode, providerID, useBalance, accessCode, key1, key2)
    }

    /**
     * The inner call has three arguments, so it resolves to a different deleteReservation
     * overload, not back to this one-argument override; removing or renaming that overload would
     * turn this into endless recursion.
     */
    override suspend fun deleteReservation(deleteReservationBody: DeleteReservationBody): DeleteReservationResponse =
        setHeaders().let { (key1, key2) -> deleteReservation(deleteReservationBody, key1, key2) }

    /**
     * The headers go to the data source by name, and no Authorization header is built for this
     * call.
     */
    override suspend fun requestEventAccess(request: EventRequestAccessBody): EventRequestAccessResponse =
        setHeaders().let { (key1, key2) -> bmTicketDataSource.requestEventAccess(request, bmTime = key1, bmSignature = key2) }

    /**
     * First of the three card-processor steps; enrollmentVisa and validateVisa follow it with the
     * same request object.
     */
    override suspend fun purchaseVisa(request: PurchaseRequest): PurchaseResponse =
        setHeaders().let { (key1, key2) -> purchaseVisaCall(request, key1, key2) }

    /**
     * Like deleteReservation, the inner enrollmentVisa call takes three arguments and so reaches a
     * different overload, not this method.
     */
    override suspend fun enrollmentVisa(request: PurchaseRequest): PurchaseResponse =
        setHeaders().let { (key1, key2) -> enrollmentVisa(request, key1, key2) }

    override suspend fun validateVisa(request: PurchaseRequest): PurchaseResponse =
        setHeaders().let { (key1, key2) -> validateVisaRequest(request, key1, key2) }

    /**
     * PurchaseOpenPayCall is built with this repository and the header pair, and the trailing ()
     * invokes it immediately; the other *Call classes below work the same way.
     */
    override suspend fun purchaseOpenPay(request: PurchaseRequest): PurchaseResponse =
        setHeaders().let { (key1, key2) -> PurchaseOpenPayCall(this, request, key1, key2)() }

    override suspend fun purchaseOpenPay3ds(request: PurchaseRequest): PurchaseResponse =
        setHeaders().let { (key1, key2) -> purchaseOpenPay3dsCall(request, key1, key2) }

    override suspend fun purchaseMp(request: PurchaseRequest): PurchaseResponse =
        setHeaders().let { (key1, key2) -> PurchaseMpCall(this, request, key1, key2)() }

    override suspend fun purchaseMpBrick(request: PurchaseRequest): PurchaseResponse =
        setHeaders().let { (key1, key2) -> PurchaseMpBrickCall(this, request, key1, key2)() }

    /**
     * Status query for a Mercado Pago brick payment, signed with the same header pair as the
     * purchase calls.
     */
    override suspend fun mercadoPagoBrickStatus(request: MercadoPagoStatusRequest): MercadoPagoStatusResponse =
        setHeaders().let { (key1, key2) -> fetchMercadoPagoBrickStatus(request, key1, key2) }

    override suspend fun purchaseBitpay(request: PurchaseRequest): PurchaseResponse =
        setHeaders().let { (key1, key2) -> fetchPurchaseBitpay(request, key1, key2) }

    override suspend fun purchaseConektaSpei(request: PurchaseRequest): PurchaseResponse =
        setHeaders().let { (key1, key2) -> PurchaseConektaSpeiCall(this, request, key1, key2)() }

    override suspend fun purchaseCASH(request: PurchaseRequest): PurchaseResponse =
        setHeaders().let { (key1, key2) -> fetchPurchaseCASH(request, key1, key2) }

    /**
     * Stripe registration answers a Stripe3dsResponse rather than a PurchaseResponse;
     * registerStripe3ds differs only in the helper it calls.
     */
    override suspend fun registerStripe(request: PurchaseRequest): Stripe3dsResponse =
        setHeaders().let { (key1, key2) -> registerStripeCall(request, key1, key2) }

    override suspend fun registerStripe3ds(request: PurchaseRequest): Stripe3dsResponse =
        setHeaders().let { (key1, key2) -> registerStripe3dsCall(request, key1, key2) }

    override suspend fun purchaseOpenPaySpei(request: PurchaseRequest): PurchaseResponse =
        setHeaders().let { (key1, key2) -> purchaseOpenPaySpeiCall(request, key1, key2) }

    override suspend fun purchaseOxxoPay(request: PurchaseRequest): PurchaseResponse =
        setHeaders().let { (key1, key2) -> purchaseOxxoPayCall(request, key1, key2) }

    override suspend fun purchasePSE(request: PurchaseRequest): PurchaseResponse =
        setHeaders().let { (key1, key2) -> purchasePSECall(request, key1, key2) }

    override suspend fun purchaseKueski(request: PurchaseRequest): PurchaseResponse =
        setHeaders().let { (key1, key2) -> PurchaseKueskiCall(this, request, key1, key2)() }

    override suspend fun purchaseConektaCard(request: PurchaseRequest): PurchaseResponse =
        setHeaders().let { (key1, key2) -> PurchaseConektaCardCall(this, request, key1, key2)() }

    override suspend fun purchaseKredito(request: PurchaseRequest): PurchaseResponse =
        setHeaders().let { (key1, key2) -> PurchaseKreditoCall(this, request, key1, key2)() }

    /**
     * fetchOpenPay takes the header pair before operationID; fetchStatusOperation below uses the
     * same order.
     */
    override suspend fun getOpenPay(publicKey: String, operationID: String): BMOpenpayStatus =
        setHeaders().let { (key1, key2) -> fetchOpenPay(publicKey, key1, key2, operationID) }

    override suspend fun getStatusOperation(publicKey: String, operationID: String): BMOperationStatus =
        setHeaders().let { (key1, key2) -> fetchStatusOperation(publicKey, key1, key2, operationID) }

    /** The team's events (all teams' when no team id is set), optionally filtered by [search]. */
    override suspend fun getEvents(search: String?): List<BMEvent> =
        setHeaders().let { (key1, key2) -> bmTicketDataSource.getEvents(teamId, search, bmTime = key1, bmSignature = key2) }

    /**
     * A direct data-source call with no public key and no Authorization header.
     */
    override suspend fun getEventByID(id: Int): EventResponse =
        setHeaders().let { (key1, key2) -> bmTicketDataSource.getEventByID(id, bmTime = key1, bmSignature = key2) }

    /**
     * The path is passed as getEventByUrl's argument, and a null result is returned as is.
     */
    override suspend fun getEventByPath(path: String): EventResponse? =
        setHeaders().let { (key1, key2) -> bmTicketDataSource.getEventByUrl(path, bmTime = key1, bmSignature = key2) }

    /**
     * A null publicKey becomes "" before fetchVenue, which takes the key first and the header pair
     * last.
     */
    override suspend fun getVenue(
        eventID: String,
        publicKey: String?,
        isPreSale: Boolean,
        promoCode: String?,
        accessCode: String?,
        burnPurchaseID: Long?,
        burnCodes: String?,
        creditCode: String?,
    ): BMVenue? = setHeaders().let { (key1, key2) ->
        fetchVenue(publicKey.orEmpty(), eventID, isPreSale, promoCode, accessCode, burnPurchaseID, burnCodes, creditCode, key1, key2)
    }

    /**
     * Same arguments as getVenue, but answered by fetchVenueByPath as a BMVenueV2.
     */
    override suspend fun getVenueByPath(
        event: String,
        publicKey: String?,
        isPreSale: Boolean,
        promoCode: String?,
        accessCode: String?,
        burnPurchaseID: Long?,
        burnCodes: String?,
        creditCode: String?,
    ): BMVenueV2? = setHeaders().let { (key1, key2) ->
        fetchVenueByPath(publicKey.orEmpty(), event, isPreSale, promoCode, accessCode, burnPurchaseID, burnCodes, creditCode, key1, key2)
    }

    /**
     * Unlike the other venue calls, this one builds the Authorization header here from publicKey.
     * It also passes the raw, possibly null publicKey, without turning null into "".
     */
    override suspend fun getSection(
        eventID: String,
        sectionID: String,
        publicKey: String?,
        isPreSale: Boolean,
        promoCode: String?,
        accessCode: String?,
        burnPurchaseID: Long?,
        burnCodes: String?,
        creditCode: String?,
    ): BMSection? = setHeaders().let { (key1, key2) ->
        bmTicketDataSource.getSection(
            HeadersUtil.getAuthorizationHeader(publicKey), eventID, sectionID, isPreSale, publicKey, promoCode,
            accessCode, burnPurchaseID, burnCodes, creditCode, key1, key2,
        )
    }

    /**
     * Mirrors getVenueByPath for a single section: a null publicKey becomes "".
     */
    override suspend fun getSectionByPath(
        eventID: String,
        sectionID: String,
        publicKey: String?,
        isPreSale: Boolean,
        promoCode: String?,
        accessCode: String?,
        burnPurchaseID: Long?,
        burnCodes: String?,
        creditCode: String?,
    ): BMSectionV2? = setHeaders().let { (key1, key2) ->
        fetchSectionByPath(publicKey.orEmpty(), eventID, sectionID, isPreSale, promoCode, accessCode, burnPurchaseID, burnCodes, creditCode, key1, key2)
    }

    /**
     * fetchInstallments gets the header pair before bin and eventID.
     */
    override suspend fun getInstallments(publicKey: String, bin: String, eventID: Int): List<String> =
        setHeaders().let { (key1, key2) -> fetchInstallments(publicKey, key1, key2, bin, eventID) }

    /**
     * Built and invoked like the other *Call purchases; getFiservStatus below then queries that
     * operation.
     */
    override suspend fun purchaseFiserv(request: PurchaseRequest): PurchaseResponse =
        setHeaders().let { (key1, key2) -> PurchaseFiservCall(this, request, key1, key2)() }

    override suspend fun getFiservStatus(request: ConfirmFiservSessionDataBody): ConfirmFiservSessionDataResponse =
        setHeaders().let { (key1, key2) -> fetchFiservStatus(request, key1, key2) }

    override suspend fun purchaseBMPay(request: PurchaseRequest): PurchaseResponse =
        setHeaders().let { (key1, key2) -> fetchPurchaseBMPay(request, key1, key2) }

    /**
     * The result is posted to liveData instead of being returned, so callers see it only through
     * their observers.
     */
    override suspend fun getPreSaleTickets(liveData: MutableLiveData<List<PreSaleTicket>>, eventID: String) {
        // The user is read before the headers, so with nobody signed in this throws before any
        // request and nothing is posted.
        val user = user()
        // postValue can be called off the main thread; observers get the list on a later
        // main-thread pass.
        liveData.postValue(setHeaders().let { (key1, key2) -> fetchPreSaleTickets(user, eventID, key1, key2) })
    }

    /** Registers the signed-in user's pre-sale entry; answers the server's message. */
    override suspend fun addPreSaleTickets(options: Map<String, String>): String {
        // As in getPreSaleTickets, a missing user throws before the header request.
        val user = user()
        // A null message from the server becomes "".
        return setHeaders().let { (key1, key2) -> addPreSaleTicketsResponse(user, key1, key2, options) }.message.orEmpty()
    }

    /** [bearerToken] is the user's public key; the header carries it as a bearer token. */
    override suspend fun getAvailableSeatsToBurn(bearerToken: String, request: AvailableSeatsToBurnRequest): AvailableSeatsToBurnResponse =
        setHeaders().let { (key1, key2) ->
            bmTicketDataSource.getAvailableSeatsToBurn(HeadersUtil.getAuthorizationHeader(bearerToken), key1, key2, request)
        }

    /**
     * The inner three-argument call reaches a different executeConektaBBVA overload, not this
     * method.
     */
    override suspend fun executeConektaBBVA(request: PurchaseRequest): PurchaseResponse =
        setHeaders().let { (key1, key2) -> executeConektaBBVA(request, key1, key2) }

    override suspend fun purchasePayPal(request: PurchaseRequest): PurchaseResponse =
        setHeaders().let { (key1, key2) -> purchasePayPalCall(request, key1, key2) }

    /**
     * The inner call passes five arguments, so it reaches a different overload; the same holds for
     * executePayPalPSEPurchase and createStripePaymentIntent below.
     */
    override suspend fun executePayPalPurchase(operationID: Int, paymentId: String, payerID: String): PurchaseResponse =
        setHeaders().let { (key1, key2) -> executePayPalPurchase(operationID, paymentId, payerID, key1, key2) }

    override suspend fun executePayPalPSEPurchase(operationID: String, paymentId: String, publicKey: String): PurchaseResponse =
        setHeaders().let { (key1, key2) -> executePayPalPSEPurchase(operationID, paymentId, publicKey, key1, key2) }

    override suspend fun validateTicketToBurn(
        publicKey: String,
        eventID: String,
        burnCode: String,
        burnPurchaseID: String,
    ): ValidateTicketToBurnResponse = setHeaders().let { (key1, key2) ->
        bmTicketDataSource.validateTicketToBurn(
            HeadersUtil.getAuthorizationHeader(publicKey), key1, key2, eventID, burnCode, burnPurchaseID, publicKey,
        )
    }

    /**
     * This method asks for no headers and passes memoryService.bmUser as is, possibly null,
     * instead of going through user(), which would throw.
     */
    override suspend fun validateCreditCode(eventID: String, creditCode: String): validateCreditCodeResponse =
        validateCreditCodeRequest(memoryService.bmUser, eventID, creditCode)

    override suspend fun createStripePaymentIntent(body: StripeIntentRequest): StripeIntentResponse =
        setHeaders().let { (key1, key2) -> createStripePaymentIntent(body, key1, key2) }

    /**
     * fetchKreditoOrder gets the header pair before the order code.
     */
    override suspend fun getKreditoOrder(publicKey: String, code: String): KreditoOrder =
        setHeaders().let { (key1, key2) -> fetchKreditoOrder(publicKey, key1, key2, code) }
}
