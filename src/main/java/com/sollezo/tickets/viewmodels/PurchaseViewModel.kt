package com.sollezo.tickets.viewmodels

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lyft.kronos.KronosClock
import com.sollezo.core.helpers.NetworkRequestHelpers
import com.sollezo.core.models.BMCard
import com.sollezo.core.models.ResponseHandler
import com.sollezo.core.models.UserTaxResponse
import com.sollezo.core.repositories.SessionRepository
import com.sollezo.core.services.SollezoMemoryService
import com.sollezo.core.utils.CryptoUtils
import com.sollezo.tickets.datasources.Stripe3dsResponse
import com.sollezo.tickets.datasources.StripeIntentRequest
import com.sollezo.tickets.datasources.StripeIntentResponse
import com.sollezo.tickets.helpers.PaymentProcessors
import com.sollezo.tickets.models.BMCardInfo
import com.sollezo.tickets.models.BMOpenpayStatus
import com.sollezo.tickets.models.BMOperationStatus
import com.sollezo.tickets.models.BMPromotion
import com.sollezo.tickets.models.BMSeat
import com.sollezo.tickets.models.BMSection
import com.sollezo.tickets.models.BMVenue
import com.sollezo.tickets.models.BMZone
import com.sollezo.tickets.models.ComplementsItemsSummarized
import com.sollezo.tickets.models.ComplementsSummarized
import com.sollezo.tickets.models.ConfirmFiservSessionDataBody
import com.sollezo.tickets.models.ConfirmFiservSessionDataResponse
import com.sollezo.tickets.models.DeleteReservationBody
import com.sollezo.tickets.models.DeleteReservationResponse
import com.sollezo.tickets.models.MercadoPagoBrickFormData
import com.sollezo.tickets.models.MercadoPagoStatusRequest
import com.sollezo.tickets.models.MercadoPagoStatusResponse
import com.sollezo.tickets.models.PurchaseCard
import com.sollezo.tickets.models.PurchaseExtraFeature
import com.sollezo.tickets.models.PurchaseInput
import com.sollezo.tickets.models.PurchaseParams
import com.sollezo.tickets.models.PurchaseRequest
import com.sollezo.tickets.models.PurchaseResponse
import com.sollezo.tickets.models.PurchaseStep
import com.sollezo.tickets.models.PurchaseUIController
import com.sollezo.tickets.models.Reservation
import com.sollezo.tickets.models.ReservationBody
import com.sollezo.tickets.models.ReservationSection
import com.sollezo.tickets.models.TransactionProvider
import com.sollezo.tickets.models.VisaCybersourceCollectedData
import com.sollezo.tickets.repositories.BMTicketRepository
import kotlinx.coroutines.launch
import retrofit2.HttpException
import java.util.Locale
import java.util.TimeZone

/** What [PurchaseViewModel.setReservation] hands its caller: the reservation made, or why not. */
class ReservationResult(val reservation: Reservation? = null, val error: String? = null)

/** What [PurchaseViewModel.getSectionWithSeats] hands its caller: the section with its seats, or why not. */
class SectionResult(val section: BMSection? = null, val errorMessage: String? = null)

/**
 * One ticket purchase of [input]'s event, shared by the purchase screens: the step on screen, the
 * venue and the chosen section, seats or quantities, the reservation that holds them (its
 * expiration drives the screen's timer), complements and extras, the payment provider and card,
 * and the payment calls. Nothing here decides that a purchase is paid: the server's operation
 * status does.
 */
class PurchaseViewModel(
    private val repository: BMTicketRepository,
    private val sessionRepository: SessionRepository,
    private val memoryService: SollezoMemoryService,
    private val teamName: String,
    private val development: Boolean,
    private val input: PurchaseInput,
    private val context: Context,
) : ViewModel() {

    val purchaseStep = MutableLiveData<PurchaseStep>()
    val uiController = MutableLiveData<PurchaseUIController>()

    private val _venue = MutableLiveData<BMVenue>()
    val venue: LiveData<BMVenue> get() = _venue
    private val _section = MutableLiveData<BMSection>()
    val section: LiveData<BMSection> get() = _section
    private val _sectionWithSeats = MutableLiveData<BMSection>()
    val sectionWithSeats: LiveData<BMSection> get() = _sectionWithSeats
    private val _seats = MutableLiveData<List<BMSeat>>(emptyList())
    val seats: LiveData<List<BMSeat>> get() = _seats
    private val _lQuantity = MutableLiveData<Int>()
    val lQuantity: LiveData<Int> get() = _lQuantity
    private val _reservation = MutableLiveData<Reservation>()
    val reservation: LiveData<Reservation> get() = _reservation
    private val _providers = MutableLiveData<List<TransactionProvider>>()
    val providers: LiveData<List<TransactionProvider>> get() = _providers
    private val _selectedProvider = MutableLiveData<TransactionProvider>()
    val selectedProvider: LiveData<TransactionProvider> get() = _selectedProvider
    private val _cardInfo = MutableLiveData<BMCardInfo>()
    val cardInfo: LiveData<BMCardInfo> get() = _cardInfo
    private val _selectedCardBrand = MutableLiveData<String?>()
    val selectedCardBrand: LiveData<String?> get() = _selectedCardBrand
    private val _selectedCardNumber = MutableLiveData<String?>()
    val selectedCardNumber: LiveData<String?> get() = _selectedCardNumber
    private val _complementsSummarized = MutableLiveData<Map<Int, ComplementsSummarized>>()
    val complementsSummarized: LiveData<Map<Int, ComplementsSummarized>> get() = _complementsSummarized
    private val _stripeClientSecret = MutableLiveData<String?>()
    val stripeClientSecret: LiveData<String?> get() = _stripeClientSecret
    private val _mercadoBrickCardData = MutableLiveData<MercadoPagoBrickFormData>()
    val mercadoBrickCardData: LiveData<MercadoPagoBrickFormData> get() = _mercadoBrickCardData
    private val _startChallengeEvent = MutableLiveData<Pair<String, String>?>()
    val startChallengeEvent: LiveData<Pair<String, String>?> get() = _startChallengeEvent
    private val _errorMessage = MutableLiveData<String?>()
    val errorMessage: LiveData<String?> get() = _errorMessage

    /** The server-synchronised clock the reservation timer counts with. */
    val kronosClock: KronosClock get() = CryptoUtils.getKronosClock()

    /** The venue's type: 1 venue map, 2 list of sections, 3 a single section. */
    var venueType: Int = 0
    /** Tickets per section id, chosen on the list of sections. */
    val sectionQuantityMap: MutableMap<Int, Int> = mutableMapOf()
    /** Tickets held by the reservation. */
    var quantity: Int? = null
    /** The promotion chosen; choosing one on the promotions step lets the buyer go on with it. */
    var promotion: BMPromotion? = null
        set(value) {
            field = value
            if (value != null && purchaseStep.value == PurchaseStep.Promotions) uiController.value = PurchaseUIController(buttonEnabled = true)
        }
    var useBalance: Boolean? = null
    var taxData: List<UserTaxResponse> = listOf()
    var idTax: String? = null
    var complementsTotal: Int? = null
    var extraFeatures: List<PurchaseExtraFeature> = emptyList()
        private set
    /** Extra data per seat id (key to value), and per purchase. */
    val extras: MutableMap<Int, MutableMap<String, String>> = mutableMapOf()
    val purchaseExtras: MutableMap<String, String?> = mutableMapOf()
    var selectedCard: BMCard? = null
    var cvv: String? = null
    var token: String? = null
    /** The payment operation to follow; "0" while there is none. */
    var idOperation: String = "0"
    var stripeOperationId: String? = null
    val stripePublishableKey: String? get() = selectedProvider.value?.config?.get("publicKey")

    private var usingSavedCard = false
    private var tokenizedCard: Boolean? = null
    private var msiOptions: List<String> = emptyList()
    private var idOpenpay = ""
    private var stripeIntentId: String? = null
    private var challengeRequest: PurchaseRequest? = null

    /** The signed-in user's key, as the account screens read it. */
    private val publicKey: String? get() = sessionRepository.getUser().value?.publicKey

    /** Runs [call] and hands its result, or the message of its failure, to [onResponse]. */
    private fun <T> request(onResponse: (ResponseHandler<T>) -> Unit, call: suspend () -> T) {
        viewModelScope.launch {
            onResponse(
                try {
                    ResponseHandler(call())
                } catch (e: Exception) {
                    e.printStackTrace()
                    ResponseHandler(error = NetworkRequestHelpers.handleException(e, context))
                },
            )
        }
    }

    // ---------- venue, sections and seats ----------

    /**
     * Loads the venue with the chosen promotion's prices and opens the first step: the promotions
     * while the venue has some and none is chosen, else the venue map, the list, or its only section.
     */
    fun getVenue(onResponse: (ResponseHandler<BMVenue>) -> Unit) = request(onResponse) {
        val venue = repository.getVenue(
            input.eventID, publicKey, input.isPreSale, promotion?.code, input.accessCode,
            input.burnPurchaseID, input.burnCodes, input.creditCode,
        ) ?: throw IllegalStateException("Sin recinto")
        _venue.value = venue
        venueType = venue.type
        purchaseStep.value = when {
            venue.promos.isNotEmpty() && promotion == null -> PurchaseStep.Promotions
            venue.type == 2 -> PurchaseStep.VenueList
            venue.type == 3 -> PurchaseStep.Section.also { setSection(venue.zones.firstOrNull()?.sections?.firstOrNull()) }
            else -> PurchaseStep.Venue
        }
        venue
    }

    fun getSectionZone(section: BMSection): BMZone? = venue.value?.zones?.firstOrNull { it.id == section.zoneID }

    fun getSectionByCode(code: String): BMSection? = venue.value?.zones?.flatMap { it.sections }?.firstOrNull { it.code == code }

    fun setSection(section: BMSection?) {
        _section.value = section?.apply { zone = getSectionZone(this) }
    }

    /** Loads the seats of a numbered section. */
    fun getSectionWithSeats(sectionId: String, onResponse: (SectionResult) -> Unit) =
        request<BMSection?>({ onResponse(SectionResult(it.response, it.error)) }) {
            repository.getSection(
                input.eventID, sectionId, publicKey, input.isPreSale, promotion?.code, input.accessCode,
                input.burnPurchaseID, input.burnCodes, input.creditCode,
            ).also { _sectionWithSeats.value = it }
        }

    fun clearSectionWithSeats() {
        _sectionWithSeats.value = null
    }

    fun addSeat(seat: BMSeat) {
        _seats.value = seats.value.orEmpty().filter { it.id != seat.id } + seat
    }

    fun removeSeat(seat: BMSeat) {
        _seats.value = seats.value.orEmpty().filter { it.id != seat.id }
    }

    fun clearSeats() {
        _seats.value = emptyList()
    }

    fun setQuantity(quantity: Int) {
        _lQuantity.value = quantity
    }

    /** One more ticket of an unnumbered section, up to what it has available. */
    fun addUnnumberedSeat() {
        val current = lQuantity.value ?: 0
        if (current < (section.value?.availability ?: 0)) setQuantity(current + 1)
    }

    fun removeUnnumberedSeat() {
        val current = lQuantity.value ?: 0
        if (current > 0) setQuantity(current - 1)
    }

    fun clearPromotion() {
        promotion = null
    }

    // ---------- reservation ----------

    private fun hold(reservation: Reservation) {
        _reservation.value = reservation
        reservation.providers?.let { _providers.value = it }
    }

    /**
     * Holds what was chosen: the quantities of the list of sections, the seats of a numbered
     * section, or a quantity of an unnumbered one.
     */
    fun setReservation(onResponse: (ReservationResult) -> Unit) {
        val listed = purchaseStep.value == PurchaseStep.VenueList
        val numbered = !listed && section.value?.numbered == 1
        val body = ReservationBody(
            publicKey = publicKey.orEmpty(),
            eventID = input.eventID.toInt(),
            sectionID = section.value?.sectionID.takeIf { !listed },
            quantity = lQuantity.value.takeIf { !listed && !numbered },
            sections = sectionQuantityMap.filterValues { it > 0 }.map { (id, count) -> ReservationSection(id, count) }.takeIf { listed },
            promoCode = promotion?.code,
            seatIDs = seats.value?.map { it.id }.takeIf { numbered },
            isPreSale = input.isPreSale,
            accessCode = input.accessCode,
            burnPurchaseID = input.burnPurchaseID,
            burnCodes = input.burnCodes,
            creditCode = input.creditCode,
        )
        request<Reservation>({ onResponse(ReservationResult(it.response, it.error)) }) {
            repository.setReservation(body).also {
                hold(it)
                quantity = it.seats.size
            }
        }
    }

    /** Reads the reservation again with the current promotion, provider and balance choice. */
    fun getReservation(onResponse: (Pair<Reservation?, String?>) -> Unit) =
        getReservation(null) { onResponse(it.response to it.error) }

    /** Reads the reservation again with the promotion code [promo] (the current one when null). */
    fun getReservation(promo: String?, onResponse: (ResponseHandler<Reservation>) -> Unit) = request(onResponse) {
        val current = reservation.value ?: throw IllegalStateException("Sin reservación")
        repository.getReservation(
            current.code, publicKey, promo ?: current.promo?.code ?: promotion?.code, selectedProvider.value?.id,
            useBalance == true, input.accessCode,
        ).also(::hold)
    }

    /** Releases the reservation's seats; the reservation (and its timer) ends. */
    fun deleteReservation(onResponse: (ResponseHandler<DeleteReservationResponse>) -> Unit) = request(onResponse) {
        val current = reservation.value ?: throw IllegalStateException("Sin reservación")
        repository.deleteReservation(DeleteReservationBody(publicKey.orEmpty(), current.code, current.seats.map { it.id.toString() }))
            .also {
                _reservation.value = null
                quantity = null
            }
    }

    // ---------- complements and extras ----------

    fun setComplements(complements: Map<Int, ComplementsSummarized>) {
        _complementsSummarized.value = complements
    }

    /** Marks a complement complete or not; observers are not told again (they are the ones asking). */
    fun updateComplementCompletion(id: Int, completed: Boolean, errMsg: String = "") {
        complementsSummarized.value?.get(id)?.apply {
            this.completed = completed
            this.errMsg = errMsg
        }
    }

    fun updateComplementItemValue(featureID: Int, itemID: Int, selected: Int, remaining: Int) {
        complementsSummarized.value?.get(featureID)?.items?.get(itemID)?.apply {
            this.selected = selected
            this.remaining = remaining
        }
        _complementsSummarized.value = complementsSummarized.value
    }

    fun setItemsInComplements(featureID: Int, items: MutableMap<Int, ComplementsItemsSummarized>) {
        complementsSummarized.value?.get(featureID)?.items = items
        _complementsSummarized.value = complementsSummarized.value
    }

    fun setExtraFeatures(features: List<PurchaseExtraFeature>) {
        extraFeatures = features
    }

    fun setComplementsTotal(total: Int) {
        complementsTotal = total
    }

    fun clearComplements() {
        _complementsSummarized.value = null
        extraFeatures = emptyList()
        complementsTotal = null
    }

    fun clearExtras() {
        extras.clear()
        purchaseExtras.clear()
    }

    // ---------- provider and card ----------

    fun setTransactionProvider(provider: TransactionProvider) {
        _selectedProvider.value = provider
    }

    fun clearSelectedProvider() {
        _selectedProvider.value = null
    }

    fun clearTransactionProviders() {
        _providers.value = emptyList()
    }

    /** The id of the 3-D Secure Openpay provider, which a card that needs it is charged through. */
    fun setIdOpenpay(id: String) {
        idOpenpay = id
    }

    /**
     * Whether the Openpay status poll still counts its attempts; the poll clears it when it asks
     * for a fresh 3-D Secure token instead.
     */
    private var openpayCounting = true

    fun setOpenpayCount(counting: Boolean) {
        openpayCounting = counting
    }

    @JvmName("changeIdOperation")
    fun setIdOperation(id: String) {
        idOperation = id
    }

    /** Merges the fields [info] sets into the card being typed. */
    fun updateCardInfo(info: BMCardInfo) {
        val current = cardInfo.value
        _cardInfo.value = BMCardInfo(
            info.holder ?: current?.holder,
            info.lastName ?: current?.lastName,
            info.number ?: current?.number,
            info.expiration ?: current?.expiration,
            info.cvv ?: current?.cvv,
        )
    }

    fun clearCardInfo() {
        _cardInfo.value = null
    }

    @JvmName("changeToken")
    fun setToken(token: String) {
        this.token = token
    }

    fun setTokenizedCard(tokenize: Boolean) {
        tokenizedCard = tokenize
    }

    fun saveCvv(cvv: String) {
        this.cvv = cvv
    }

    fun setSavedCard(card: BMCard) {
        selectedCard = card
        usingSavedCard = true
        _selectedCardBrand.value = card.cardBrand
        _selectedCardNumber.value = card.cardNumber
    }

    fun setUsingSavedCard(using: Boolean) {
        usingSavedCard = using
    }

    fun clearSelectedCardTokenID() {
        selectedCard = null
    }

    /** The installments the card's bank offers; none offered sends none. */
    fun setMsiOption(options: List<String>) {
        msiOptions = options
    }

    fun getInstallments(bin: String, eventID: Int, onResponse: (ResponseHandler<List<String>>) -> Unit) =
        request(onResponse) { repository.getInstallments(publicKey.orEmpty(), bin, eventID) }

    fun updateBrickCardData(data: MercadoPagoBrickFormData?) {
        _mercadoBrickCardData.value = data
    }

    // ---------- payment ----------

    private fun purchaseRequest(provider: TransactionProvider): PurchaseRequest {
        val reservation = reservation.value ?: throw IllegalStateException("Sin reservación")
        val card = cardInfo.value
        val savedCard = selectedCard.takeIf { usingSavedCard }
        val msi = reservation.msi.takeIf { msiOptions.isNotEmpty() }
        val providerID = if (provider.identifier == PaymentProcessors.OPENPAY_3DS.identifier && idOpenpay.isNotEmpty()) idOpenpay else provider.id
        return PurchaseRequest(
            publicKey = publicKey.orEmpty(),
            code = reservation.code,
            providerID = providerID.toIntOrNull() ?: 0,
            token = token,
            cvv2 = cvv ?: card?.cvv,
            extras = mapOf("seats" to extras, "purchase" to purchaseExtras).takeIf { extras.isNotEmpty() || purchaseExtras.isNotEmpty() },
            isPreSale = input.isPreSale,
            promoCode = reservation.promo?.code ?: promotion?.code,
            useBalance = useBalance == true,
            card = card.takeIf { savedCard == null }?.let {
                PurchaseCard("${it.holder.orEmpty()} ${it.lastName.orEmpty()}".trim(), it.holder, it.lastName, it.number, it.cvv, it.expirationMonth, it.expirationYear)
            },
            extraFeatures = extraFeatures.ifEmpty { null },
            params = PurchaseParams(msi, provider.identifier, input.accessCode, (useBalance == true).toString(), idTax),
            paymentData = mercadoBrickCardData.value,
            msi = msi,
            tokenID = savedCard?.id?.toString(),
            tokenizeCard = tokenizedCard,
            paymentIntentID = stripeIntentId,
        )
    }

    /** The charge call of each provider the purchase button pays with (Stripe pays through its own SDK). */
    private fun chargeOf(identifier: String): suspend (PurchaseRequest) -> PurchaseResponse = when (identifier) {
        PaymentProcessors.OPENPAY_API.identifier -> repository::purchaseOpenPay
        PaymentProcessors.OPENPAY_3DS.identifier -> repository::purchaseOpenPay3ds
        PaymentProcessors.OPENPAY_SPEI.identifier -> repository::purchaseOpenPaySpei
        PaymentProcessors.OPENPAY_PSE.identifier -> repository::purchasePSE
        PaymentProcessors.OPENPAY_CASH.identifier -> repository::purchaseCASH
        PaymentProcessors.FISERV_3DS.identifier -> repository::purchaseFiserv
        PaymentProcessors.CONEKTA.identifier -> repository::purchaseConektaCard
        PaymentProcessors.CONEKTA_BBVA.identifier -> repository::executeConektaBBVA
        PaymentProcessors.CONEKTA_OXXO_PAY.identifier -> repository::purchaseOxxoPay
        PaymentProcessors.CONEKTA_SPEI.identifier -> repository::purchaseConektaSpei
        PaymentProcessors.PAYPAL_API.identifier, PaymentProcessors.PAYPAL_PLUS.identifier -> repository::purchasePayPal
        PaymentProcessors.KREDITO_API.identifier -> repository::purchaseKredito
        PaymentProcessors.KUESKI_PAY.identifier -> repository::purchaseKueski
        PaymentProcessors.BMPAY.identifier -> repository::purchaseBMPay
        PaymentProcessors.MERCADOPAGO.identifier -> repository::purchaseMp
        PaymentProcessors.MERCADOPAGO_BRICK.identifier -> repository::purchaseMpBrick
        PaymentProcessors.BITPAY.identifier -> repository::purchaseBitpay
        else -> throw IllegalStateException("Método de pago no disponible: $identifier")
    }

    /** Pays the reservation with the selected provider; [context] supplies the screen data card checks ask for. */
    fun purchase(context: Context, onResponse: (ResponseHandler<PurchaseResponse>) -> Unit) = request(onResponse) {
        val provider = selectedProvider.value ?: throw IllegalStateException("Sin método de pago")
        val request = purchaseRequest(provider)
        if (provider.identifier == PaymentProcessors.VISA_CYBERSOURCE.identifier) visa(context, request) else chargeOf(provider.identifier)(request)
    }

    /**
     * The card processor's three steps: setup, then enrollment with the device's data, then (after
     * a 3-D Secure challenge, started through startChallengeEvent) validateChallengeResult.
     */
    private suspend fun visa(context: Context, request: PurchaseRequest): PurchaseResponse {
        val setup = repository.purchaseVisa(request)
        val screen = context.resources.displayMetrics
        request.referenceID = setup.consumerAuthenticationInformation?.referenceId
        request.collectedData = VisaCybersourceCollectedData(
            false, true, Locale.getDefault().toLanguageTag(), screen.heightPixels, screen.widthPixels, 24,
            -TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 60_000, "Browser",
        )
        return repository.enrollmentVisa(request).also { enrollment ->
            enrollment.operationID?.let { idOperation = it.toString() }
            enrollment.threedsInfo?.takeIf { it.challengeRequired == "Y" }?.let {
                request.TransactionId = it.authenticationTransactionId
                challengeRequest = request
                _startChallengeEvent.value = it.authenticationTransactionId to it.pareq
            }
        }
    }

    /** After the 3-D Secure challenge: validates it and shows the summary, or says why it failed. */
    fun validateChallengeResult() {
        val request = challengeRequest ?: return
        request<PurchaseResponse>({ result ->
            result.response?.let {
                it.operationID?.let { id -> idOperation = id.toString() }
                purchaseStep.value = PurchaseStep.PurchaseSummary
            }
            result.error?.let { _errorMessage.value = it }
        }) { repository.validateVisa(request) }
    }

    fun clearStartChallengeEvent() {
        _startChallengeEvent.value = null
    }

    fun clearErrorMessage() {
        _errorMessage.value = null
    }

    fun executeConektaBBVA(onResponse: (ResponseHandler<PurchaseResponse>) -> Unit) = request(onResponse) {
        repository.executeConektaBBVA(purchaseRequest(selectedProvider.value ?: throw IllegalStateException("Sin método de pago")))
    }

    /** The operation's Openpay state; a refusal comes back as the server's error body. */
    fun getOpenpay(operationID: String, onResponse: (ResponseHandler<BMOpenpayStatus>) -> Unit) {
        viewModelScope.launch {
            onResponse(
                try {
                    ResponseHandler(repository.getOpenPay(publicKey.orEmpty(), operationID))
                } catch (e: Exception) {
                    ResponseHandler(error = (e as? HttpException)?.response()?.errorBody()?.string())
                },
            )
        }
    }

    fun getStatusOperation(operationID: String, onResponse: (ResponseHandler<BMOperationStatus>) -> Unit) =
        request(onResponse) { repository.getStatusOperation(publicKey.orEmpty(), operationID) }

    fun getFiservStatus(operationID: String, onResponse: (ResponseHandler<ConfirmFiservSessionDataResponse>) -> Unit) =
        request(onResponse) { repository.getFiservStatus(ConfirmFiservSessionDataBody(publicKey.orEmpty(), operationID)) }

    fun executePayPalPlus(operationId: Int, paymentId: String, payerId: String, onResponse: (ResponseHandler<PurchaseResponse>) -> Unit) =
        request(onResponse) { repository.executePayPalPurchase(operationId, paymentId, payerId) }

    fun getMercadopagoStatus(operationId: Long, paymentId: String, onResponse: (ResponseHandler<MercadoPagoStatusResponse>) -> Unit) =
        request(onResponse) { repository.mercadoPagoBrickStatus(MercadoPagoStatusRequest(operationId, paymentId, publicKey.orEmpty())) }

    /** Opens a Stripe payment for the reservation and goes on to the card form; [onError] gets why not. */
    fun createStripeIntent(onError: (String) -> Unit) {
        val provider = selectedProvider.value
        val reservation = reservation.value
        request<StripeIntentResponse>({ result ->
            result.response?.let {
                stripeIntentId = it.id
                _stripeClientSecret.value = it.client_secret
                purchaseStep.value = PurchaseStep.CardInfo()
            }
            result.error?.let(onError)
        }) {
            if (provider == null || reservation == null) throw IllegalStateException("Sin reservación")
            repository.createStripePaymentIntent(
                StripeIntentRequest(reservation.code, provider.id.toIntOrNull() ?: 0, publicKey.orEmpty(), useBalance == true),
            )
        }
    }

    fun registerStripe(onResponse: (ResponseHandler<Stripe3dsResponse>) -> Unit) = registerStripe(false, onResponse)

    fun registerStripe3DS(onResponse: (ResponseHandler<Stripe3dsResponse>) -> Unit) = registerStripe(true, onResponse)

    /** Registers the card on the Stripe payment; its client secret is what the Stripe SDK confirms. */
    private fun registerStripe(threeDs: Boolean, onResponse: (ResponseHandler<Stripe3dsResponse>) -> Unit) = request(onResponse) {
        val request = purchaseRequest(selectedProvider.value ?: throw IllegalStateException("Sin método de pago"))
        (if (threeDs) repository.registerStripe3ds(request) else repository.registerStripe(request)).also {
            stripeOperationId = it.operationID.toString()
            _stripeClientSecret.value = it.paymentIntent.client_secret
        }
    }
}
