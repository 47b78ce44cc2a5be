/*
 * Describes the Retrofit service that the tickets module uses to reach its backend for event
 * discovery, seat sections and venues, reservations, several payment providers, presale lists, and
 * burn or credit code checks. Each suspend method becomes one HTTP request: its relative path is
 * resolved against the Retrofit base URL, @Query values go into the query string, @Header values
 * into headers, and @Body objects are serialized by the instance's converter. Every method except
 * getHomeEvents takes a BM-Time and BM-Signature pair that the caller must supply. Methods that
 * read or change a user's reservations or payments also take an Authorization value.
 */
package com.sollezo.tickets.datasources

import com.sollezo.core.models.BMBaseResponse
import com.sollezo.core.models.EventRequestAccessResponse
import com.sollezo.core.models.EventResponse
import com.sollezo.tickets.models.BMArtistResponse
import com.sollezo.tickets.models.BMEvent
import com.sollezo.tickets.models.BMEventsPathRequest
import com.sollezo.tickets.models.BMEventsPathResponse
import com.sollezo.tickets.models.BMEventsQueryResponse
import com.sollezo.tickets.models.BMHomeEventsResponse
import com.sollezo.tickets.models.BMHomeV2EventsResponse
import com.sollezo.tickets.models.BMOpenpayStatus
import com.sollezo.tickets.models.BMOperationStatus
import com.sollezo.tickets.models.BMSection
import com.sollezo.tickets.models.BMSectionV2
import com.sollezo.tickets.models.BMTeamPathResponse
import com.sollezo.tickets.models.BMVenue
import com.sollezo.tickets.models.BMVenueV2
import com.sollezo.tickets.models.ConfirmFiservSessionDataBody
import com.sollezo.tickets.models.ConfirmFiservSessionDataResponse
import com.sollezo.tickets.models.DeleteReservationBody
import com.sollezo.tickets.models.DeleteReservationResponse
import com.sollezo.tickets.models.KreditoOrder
import com.sollezo.tickets.models.MercadoPagoStatusRequest
import com.sollezo.tickets.models.MercadoPagoStatusResponse
import com.sollezo.tickets.models.PreSaleTicket
import com.sollezo.tickets.models.PurchaseRequest
import com.sollezo.tickets.models.PurchaseResponse
import com.sollezo.tickets.models.Reservation
import com.sollezo.tickets.models.ReservationBody
import com.sollezo.tickets.repositories.EventRequestAccessBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Query

interface BMTicketDataSource {
    /**
     * Sends api=v3 unless the caller passes another value. It uses the path "home" and returns
     * BMHomeV2EventsResponse, whereas getHomeEvents uses "events/home" with a different response
     * type, so the two cannot stand in for each other.
     */
    @GET("home")
    suspend fun getHomeEventsV2(
        @Query("api") api: String = "v3",
        @Header("BM-Time") bmTime: String,
        @Header("BM-Signature") bmSignature: String
    ):BMHomeV2EventsResponse

    /**
     * The path argument is sent under the query name q, not as a URL segment. For example,
     * getArtist(path = "x", bmTime = t, bmSignature = s) requests path/artist?q=x&version=184. The
     * version value is whatever string the default holds and is sent unchanged.
     */
    @GET("path/artist")
    suspend fun getArtist(
        @Query("q") path: String,
        @Query("version")version: String = "184",
        @Header("BM-Time") bmTime: String,
        @Header("BM-Signature") bmSignature: String
    ):BMArtistResponse

    /**
     * Shares its query shape with getArtist but calls "path" and decodes a BMTeamPathResponse, so
     * the same q value can return a differently shaped result here.
     */
    @GET("path")
    suspend fun getByPath(
        @Query("q") path: String,
        @Query("version")version: String = "184",
        @Header("BM-Time") bmTime: String,
        @Header("BM-Signature") bmSignature: String
    ):BMTeamPathResponse

    /**
     * The caller passes raw search text, and Retrofit URL-encodes it before sending. The version
     * default matches the one used by getArtist and getByPath.
     */
    @GET("search")
    suspend fun searchByQuery(
        @Query("q") q: String,
        @Query("version")version: String = "184",
        @Header("BM-Time") bmTime: String,
        @Header("BM-Signature") bmSignature: String
    ):BMEventsQueryResponse

    /**
     * Takes no arguments at all, so no query values and no BM-Time or BM-Signature headers go out
     * with this request.
     */
    @GET("events/home")
    suspend fun getHomeEvents(
    ):BMHomeEventsResponse

    /**
     * getEventByID and getEventByUrl both call "event" and decode EventResponse. This one looks
     * the event up by a numeric eventID and adds version, while getEventByUrl looks it up by url
     * and adds api instead.
     */
    @GET("event")
    suspend fun getEventByID(
        @Query("eventID") eventID: Int,
        @Query("version") version: String = "184",
        @Header("BM-Time") bmTime: String,
        @Header("BM-Signature") bmSignature: String
    ):EventResponse

    @GET("event")
    suspend fun getEventByUrl(
        @Query("url") url: String,
        @Query("api") api: String = "v3",
        @Header("BM-Time") bmTime: String,
        @Header("BM-Signature") bmSignature: String
    ):EventResponse

    /**
     * teamID and search default to null, so Retrofit leaves them out. For example, a call with
     * only the two headers requests events?bmlib=Android, and adding search = "a" gives
     * events?search=a&bmlib=Android. The result is a bare JSON list rather than a wrapper object.
     */
    @GET("events")
    suspend fun getEvents(@Query("teamID") teamID : String? = null, @Query("search") search : String? = null, @Query("bmlib") bmlib: String = "Android",@Header("BM-Time") bmTime: String,
                          @Header("BM-Signature") bmSignature: String) : List<BMEvent>

    /**
     * The lookup data travels in a POST body instead of the query string; the server's reply comes
     * back as a BMEventsPathResponse.
     */
    @POST("events/path")
    suspend fun getEventsPath(@Header("BM-Time") bmTime: String,
                              @Header("BM-Signature") bmSignature: String, @Body eventsPathRequest : BMEventsPathRequest) : BMEventsPathResponse

    /**
     * Only eventID and sectionID are required. Every other filter is nullable and omitted when
     * null. For example, passing only promoCode = "P" yields
     * section?eventID=…&sectionID=…&promoCode=P. burnPurchaseID is a Long here, so it is formatted
     * as a number, while validateTicketToBurn takes the same value as a String.
     */
    @GET("section")
    suspend fun getSection(@Header("Authorization") bearerToken: String,
                           @Query("eventID") eventID: String,
                           @Query("sectionID") sectionID: String,
                           @Query("isPreSale") isPreSale: Boolean? = null,
                           @Query("publicKey") publicKey: String? = null,
                           @Query("promoCode") promoCode: String? = null,
                           @Query("accessCode") accessCode: String? = null,
                           @Query("burnPurchaseID") burnPurchaseID: Long? = null,
                           @Query("burnCodes") burnCodes: String? = null,
                           @Query("creditCode") creditCode: String? = null,
                           @Header("BM-Time") bmTime: String,
                           @Header("BM-Signature") bmSignature: String
    ):BMSection

    /**
     * Calls the same "section" path as getSection but identifies the event by the query name event
     * instead of eventID, and decodes BMSectionV2. The optional filters behave the same way: each
     * is omitted when null.
     */
    @GET("section")
    suspend fun getSectionByPath(
        @Header("Authorization") bearerToken: String,
                           @Query("event") event: String,
                           @Query("sectionID") sectionID: String,
                           @Query("isPreSale") isPreSale: Boolean? = null,
                           @Query("publicKey") publicKey: String? = null,
                           @Query("promoCode") promoCode: String? = null,
                           @Query("accessCode") accessCode: String? = null,
                           @Query("burnPurchaseID") burnPurchaseID: Long? = null,
                           @Query("burnCodes") burnCodes: String? = null,
                           @Query("creditCode") creditCode: String? = null,
                           @Header("BM-Time") bmTime: String,
                           @Header("BM-Signature") bmSignature: String
    ):BMSectionV2


    /**
     * isPreSale is a nullable Boolean that defaults to null, so the isPreSale parameter is absent
     * unless the caller sets it. getVenueByPath handles this differently.
     */
    @GET("venue")
    suspend fun getVenue(@Header("Authorization") bearerToken: String,
                         @Query("eventID") eventID: String,
                         @Query("isPreSale")
                          isPreSale: Boolean? = null,
                         @Query("publicKey") publicKey: String? = null,
                         @Query("promoCode") promoCode: String? = null,
                         @Query("accessCode") accessCode: String? = null,
                         @Query("burnPurchaseID") burnPurchaseID: Long? = null,
                         @Query("burnCodes") burnCodes: String? = null,
                         @Query("creditCode") creditCode: String? = null,
                         @Header("BM-Time") bmTime: String,
                         @Header("BM-Signature") bmSignature: String
    ):BMVenue

    /**
     * Unlike getVenue, teamID defaults to "0" and isPreSale is a non-null Boolean defaulting to
     * false, so both always appear in the URL. For example, a call with only event = "e" still
     * sends teamID=0&event=e&isPreSale=false, plus any non-null codes.
     */
    @GET("venue")
    suspend fun getVenueByPath(@Header("Authorization") bearerToken: String,
                         @Query("teamID") teamID: String = "0",
                         @Query("event") event: String,
                         @Query("publicKey") publicKey: String? = null,
                         @Query("isPreSale")
                         isPreSale: Boolean = false,
                         @Query("promoCode") promoCode: String? = null,
                         @Query("accessCode") accessCode: String? = null,
                         @Query("burnPurchaseID") burnPurchaseID: Long? = null,
                         @Query("burnCodes") burnCodes: String? = null,
                         @Query("creditCode") creditCode: String? = null,
                         @Header("BM-Time") bmTime: String,
                         @Header("BM-Signature") bmSignature: String
    ):BMVenueV2

    /**
     * getOpenpay and getStatusOperation take identical arguments, namely publicKey and operationID
     * as required queries. They differ only in path and in the status type decoded.
     */
    @GET("openpay")
    suspend fun getOpenpay(@Header("Authorization") bearerToken: String,
                           @Header("BM-Time") bmTime: String,
                           @Header("BM-Signature") bmSignature: String,
                           @Query("publicKey") publicKey: String,
                           @Query("operationID") operationID : String): BMOpenpayStatus

    @GET("operation/status")
    suspend fun getStatusOperation(@Header("Authorization") bearerToken: String,
                                   @Header("BM-Time") bmTime: String,
                                   @Header("BM-Signature") bmSignature: String,
                                   @Query("publicKey") publicKey: String,
                                   @Query("operationID") operationID : String): BMOperationStatus

    /**
     * providers defaults to true rather than null, so providers=true is sent unless a caller
     * explicitly passes null or false. The remaining optional values (promoCode, providerID,
     * useBalance, accessCode) are omitted when null. code and publicKey are required.
     */
    @GET("reservation")
    suspend fun getReservation(@Header("Authorization") bearerToken: String,
                               @Query("code") code: String,
                               @Query("publicKey") publicKey: String,
                               @Query("promoCode") promoCode: String? = null,
                               @Query("providerID") providerID: String? = null,
                               @Query("useBalance") useBalance: Boolean? = null,
                               @Query("accessCode") accessCode: String? = null,
                               @Query("providers") providers: Boolean? = true,
                               @Header("BM-Time") bmTime: String,
                               @Header("BM-Signature") bmSignature: String): Reservation

    /**
     * The three cybersource calls (enrollment, setup, validate) share one PurchaseRequest body
     * type and one PurchaseResponse type. Nothing in this interface orders or links them, so any
     * sequencing between them must be done by the caller.
     */
    @POST("cybersource/enrollment")
    suspend fun enrollmentVisa(@Header("Authorization") bearerToken: String,
                               @Header("BM-Time") bmTime: String,
                               @Header("BM-Signature") bmSignature: String,
                               @Body request: PurchaseRequest): PurchaseResponse
    @POST("cybersource/setup")
    suspend fun purchaseVisa(@Header("Authorization") bearerToken: String,
                             @Header("BM-Time") bmTime: String,
                             @Header("BM-Signature") bmSignature: String,
                             @Body request: PurchaseRequest): PurchaseResponse

    @POST("cybersource/validate")
    suspend fun validateVisa(@Header("Authorization") bearerToken: String,
                             @Header("BM-Time") bmTime: String,
                             @Header("BM-Signature") bmSignature: String,
                             @Body request: PurchaseRequest): PurchaseResponse

    /**
     * Both Stripe card calls decode Stripe3dsResponse instead of PurchaseResponse, so their
     * results cannot be handled by code written for the generic purchase reply.
     */
    @POST("stripe/3ds")
    suspend fun registerStripe3ds(@Header("Authorization") bearerToken: String,
                                  @Header("BM-Time") bmTime: String,
                                  @Header("BM-Signature") bmSignature: String,
                                  @Body request: PurchaseRequest): Stripe3dsResponse

    @POST("stripe/card")
    suspend fun registerStripe(@Header("Authorization") bearerToken: String,
                               @Header("BM-Time") bmTime: String,
                               @Header("BM-Signature") bmSignature: String,
                               @Body request: PurchaseRequest): Stripe3dsResponse

    /**
     * Most provider purchase calls from here on share the same shape: an Authorization value, the
     * signature pair, and a PurchaseRequest body returning a PurchaseResponse. The provider is
     * chosen only by the path, so the caller must fill in whatever PurchaseRequest fields that
     * provider reads.
     */
    @POST("openpay")
    suspend fun purchaseOpenpay(@Header("Authorization") bearerToken: String,
                                @Header("BM-Time") bmTime: String,
                                @Header("BM-Signature") bmSignature: String,
                                @Body request: PurchaseRequest): PurchaseResponse

    @POST("openpay3ds")
    suspend fun purchaseOpenpay3ds(@Header("Authorization") bearerToken: String,
                                   @Header("BM-Time") bmTime: String,
                                   @Header("BM-Signature") bmSignature: String,
                                   @Body request: PurchaseRequest): PurchaseResponse

    @POST("mercadopago")
    suspend fun purchaseMP(@Header("Authorization") bearerToken: String,
                           @Header("BM-Time") bmTime: String,
                           @Header("BM-Signature") bmSignature: String,
                           @Body request: PurchaseRequest): PurchaseResponse

    @POST("oxxopay")
    suspend fun purchaseOxxoPay(@Header("Authorization") bearerToken: String,
                                @Header("BM-Time") bmTime: String,
                                @Header("BM-Signature") bmSignature: String,
                                @Body request: PurchaseRequest): PurchaseResponse

    @POST("fiserv")
    suspend fun purchaseFiserv(@Header("Authorization") bearerToken: String,
                               @Header("BM-Time") bmTime: String,
                               @Header("BM-Signature") bmSignature: String,
                               @Body request: PurchaseRequest): PurchaseResponse

    @POST("kueski/create")
    suspend fun purchaseKueski(@Header("Authorization") bearerToken: String,
                               @Header("BM-Time") bmTime: String,
                               @Header("BM-Signature") bmSignature: String,
                               @Body request: PurchaseRequest): PurchaseResponse

    /**
     * This call and executePaypalPurchase carry no Authorization header; they are identified only
     * by their query values and the signature pair. Here operationID is a String and the payment
     * id goes under the query name id.
     */
    @GET("openpaypse/execute")
    suspend fun executePaypalPSEPurchase(
        @Query("operationID")operationID: String,
        @Query("id") paymentID : String,
        @Query("publicKey") publicKey : String,
        @Header("BM-Time") bmTime: String,
        @Header("BM-Signature") bmSignature: String
    ): PurchaseResponse

    /**
     * operationID is an Int here, unlike the String in executePaypalPSEPurchase. The query names
     * paymentId and PayerID are sent with exactly this capitalization.
     */
    @GET("paypal/execute")
    suspend fun executePaypalPurchase(
        @Query("operationID")operationID: Int,
        @Query("paymentId") paymentID : String,
        @Query("PayerID") payerID : String,
        @Header("BM-Time") bmTime: String,
        @Header("BM-Signature") bmSignature: String
    ): PurchaseResponse

    /**
     * Despite the get prefix, this sends a PATCH with a ConfirmFiservSessionDataBody and decodes
     * ConfirmFiservSessionDataResponse.
     */
    @PATCH("fiserv/confirm")
    suspend fun getFiservStatus(@Header("Authorization") bearerToken: String,
                                @Header("BM-Time") bmTime: String,
                                @Header("BM-Signature") bmSignature: String,
                                @Body request: ConfirmFiservSessionDataBody): ConfirmFiservSessionDataResponse

    /**
     * publicKey is optional and dropped when null. The reply is a plain list of PreSaleTicket.
     */
    @GET("presale")
    suspend fun getPreSaleTickets(@Header("Authorization") bearerToken: String,
                                  @Query("eventID") eventID: String,
                                  @Query("publicKey") publicKey: String? = null,
                                  @Header("BM-Time") bmTime: String,
                                  @Header("BM-Signature") bmSignature: String
    ):List<PreSaleTicket>

    /**
     * The body is a free-form string map, so this interface fixes no field names. Whatever keys
     * the caller puts in the map are serialized as given.
     */
    @POST("presale")
    suspend fun addPreSaleTickets(
        @Header("Authorization") bearerToken: String,
        @Header("BM-Time") bmTime: String,
        @Header("BM-Signature") bmSignature: String,
        @Body request: Map<String, String>): BMBaseResponse

    /**
     * Creates a reservation from a ReservationBody and returns the same Reservation type that
     * getReservation reads, so both calls can feed the same downstream handling.
     */
    @POST("reservation")
    suspend fun setOnlineReservation(@Header("Authorization") bearerToken: String,
                                     @Header("BM-Time") bmTime: String,
                                     @Header("BM-Signature") bmSignature: String,
                                     @Body reservationBody: ReservationBody
    ): Reservation

    @HTTP(method = "DELETE", path = "reservation", hasBody = true)
    suspend fun deleteReservation(
        @Header("Authorization") bearerToken: String,
        @Header("BM-Time") bmTime: String,
        @Header("BM-Signature") bmSignature: String,
        @Body deleteReservationBody: DeleteReservationBody
    ): DeleteReservationResponse


    /**
     * purchaseMpBrick submits the brick payment, and mercadoPagoBrickStatus checks a result with
     * its own request and response types instead of PurchaseRequest.
     */
    @POST("mercadopago/brick")
    suspend fun purchaseMpBrick(@Header("Authorization") bearerToken: String,
                                @Header("BM-Time") bmTime: String,
                                @Header("BM-Signature") bmSignature: String,
                                @Body request: PurchaseRequest):PurchaseResponse

    @POST("mercadopago/payment")
    suspend fun mercadoPagoBrickStatus(@Header("Authorization") bearerToken: String,
                                       @Header("BM-Time") bmTime: String,
                                       @Header("BM-Signature") bmSignature: String,
                                       @Body request: MercadoPagoStatusRequest):MercadoPagoStatusResponse

    /**
     * Sends no Authorization header. The access request goes in the body, and version is added to
     * the query string with the same default as the lookup calls.
     */
    @POST("event/access")
    suspend fun requestEventAccess(
        @Body requestBody: EventRequestAccessBody, @Query("version") version: String = "184",
        @Header("BM-Time") bmTime: String,
        @Header("BM-Signature") bmSignature: String
    ):EventRequestAccessResponse



    /**
     * Reads a Kredito order by publicKey and code with a GET, while purchaseKredito further down
     * POSTs a PurchaseRequest to the same "kredito" path.
     */
    @GET("kredito")
    suspend fun getKreditoOrder(
        @Header("Authorization") bearerToken: String,
        @Header("BM-Time") bmTime: String,
        @Header("BM-Signature") bmSignature: String,
        @Query("publicKey") publicKey: String,
        @Query("code") code: String
    ): KreditoOrder

    /**
     * The three Conekta calls differ only in path (spei, card, bbva) and share the generic
     * purchase shape.
     */
    @POST("conekta/spei")
    suspend fun purchaseConektaSpei(
        @Header("Authorization") bearerToken: String,
        @Header("BM-Time") bmTime: String,
        @Header("BM-Signature") bmSignature: String,
        @Body request: PurchaseRequest
    ): PurchaseResponse

    @POST("conekta/card")
    suspend fun purchaseConektaCard(
        @Header("Authorization") bearerToken: String,
        @Header("BM-Time") bmTime: String,
        @Header("BM-Signature") bmSignature: String,
        @Body request: PurchaseRequest
    ): PurchaseResponse

    @POST("conekta/bbva")
    suspend fun executeConektaBBVA(
        @Header("Authorization") bearerToken: String,
        @Header("BM-Time") bmTime: String,
                                   @Header("BM-Signature") bmSignature: String,
        @Body request: PurchaseRequest
    ): PurchaseResponse

    /**
     * Posts to "bmpay" using the same PurchaseRequest and PurchaseResponse pair as the external
     * providers.
     */
    @POST("bmpay")
    suspend fun purchaseBMPay(
        @Header("Authorization") bearerToken: String,
        @Header("BM-Time") bmTime: String,
                              @Header("BM-Signature") bmSignature: String,
        @Body request: PurchaseRequest
    ): PurchaseResponse

    /**
     * The Openpay variants split by path segment: openpay, openpay3ds, openpay/spei, openpay/pse
     * and openpay/cash each take the same body type.
     */
    @POST("openpay/spei")
    suspend fun purchaseOpenpaySpei(
        @Header("Authorization") bearerToken: String,
        @Header("BM-Time") bmTime: String,
                                    @Header("BM-Signature") bmSignature: String,
        @Body request: PurchaseRequest
    ): PurchaseResponse

    @POST("openpay/pse")
    suspend fun purchasePSE(
        @Header("Authorization") bearerToken: String,
        @Header("BM-Time") bmTime: String,
                            @Header("BM-Signature") bmSignature: String,
        @Body request: PurchaseRequest
    ): PurchaseResponse

    @POST("openpay/cash")
    suspend fun purchaseCASH(
        @Header("Authorization") bearerToken: String,
        @Header("BM-Time") bmTime: String,
                             @Header("BM-Signature") bmSignature: String,
        @Body request: PurchaseRequest
    ): PurchaseResponse

    /**
     * bin is sent as a String and eventID as an Int, while most other calls take eventID as a
     * String. The reply is a bare list of strings.
     */
    @GET("event/installments")
    suspend fun getInstallments(
        @Header("Authorization") bearerToken: String,
        @Header("BM-Time") bmTime: String,
                                @Header("BM-Signature") bmSignature: String,
        @Query("bin") bin: String,
        @Query("eventID") eventID: Int
    ): List<String>

    /**
     * Posts a PurchaseRequest to "bitpay/invoice" and decodes the usual PurchaseResponse.
     */
    @POST("bitpay/invoice")
    suspend fun purchaseBitpay(
        @Header("Authorization") bearerToken: String,
        @Header("BM-Time") bmTime: String,
                               @Header("BM-Signature") bmSignature: String,
        @Body request: PurchaseRequest
    ): PurchaseResponse

    /**
     * Takes a StripeIntentRequest body rather than PurchaseRequest and decodes a
     * StripeIntentResponse, so it does not fit the generic purchase-call shape.
     */
    @POST("stripe/payment/intent")
    suspend fun createStripePaymentIntent(
        @Header("Authorization") bearerToken: String,
        @Header("BM-Time") bmTime: String,
                                          @Header("BM-Signature") bmSignature: String,
        @Body body: StripeIntentRequest
    ): StripeIntentResponse

    @POST("paypal")
    suspend fun purchasePaypal(
        @Header("Authorization") bearerToken: String,
        @Header("BM-Time") bmTime: String,
        @Header("BM-Signature") bmSignature: String,
        @Body request: PurchaseRequest): PurchaseResponse

    @POST("kredito")
    suspend fun purchaseKredito(
        @Header("Authorization") bearerToken: String,
        @Header("BM-Time") bmTime: String,
        @Header("BM-Signature") bmSignature: String,
        @Body request: PurchaseRequest): PurchaseResponse

    /**
     * All four queries are required Strings, including burnPurchaseID, which getSection and
     * getVenue take as a nullable Long.
     */
    @GET("burn/ticket")
    suspend fun validateTicketToBurn(
        @Header("Authorization") bearerToken: String,
        @Header("BM-Time") bmTime: String,
        @Header("BM-Signature") bmSignature: String,
        @Query("eventID") eventID: String,
        @Query("burnCode") burnCode: String,
        @Query("burnPurchaseID") burnPurchaseID: String,
        @Query("publicKey") publicKey: String
    ): ValidateTicketToBurnResponse

    /**
     * A POST carrying an AvailableSeatsToBurnRequest body, decoded into
     * AvailableSeatsToBurnResponse.
     */
    @POST("burn/available")
    suspend fun getAvailableSeatsToBurn(
        @Header("Authorization") bearerToken: String,
        @Header("BM-Time") bmTime: String,
        @Header("BM-Signature") bmSignature: String,
        @Body request: AvailableSeatsToBurnRequest
    ): AvailableSeatsToBurnResponse

    /**
     * Checks one creditCode against an eventID with a required publicKey. The same creditCode
     * query name is the optional filter accepted by the section and venue calls.
     */
    @GET("credit/ticket")
    suspend fun validateCreditCode(
        @Header("Authorization") bearerToken: String,
        @Header("BM-Time") bmTime: String,
        @Header("BM-Signature") bmSignature: String,
        @Query("eventID") eventID: String,
        @Query("creditCode") creditCode: String,
        @Query("publicKey") publicKey: String
    ): validateCreditCodeResponse
}
