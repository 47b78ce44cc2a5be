/*
 * Runs the ticket purchase confirmation screen: it shows the event, venue, section and price
 * breakdown, and turns the main button into the pay action for whichever payment provider is
 * selected. Clicking first makes sure the account has a name and email, saving the typed email if
 * it changed, and then calls purchase(). purchase() routes by provider identifier: the
 * MERCADOPAGO_BRICK script, the CONEKTA_BBVA redirect, or the generic view-model purchase with
 * optional Openpay status polling and tokenization. Stripe identifiers bypass that path and
 * confirm through a PaymentLauncher instead. Every route ends by assigning
 * purchaseViewModel.purchaseStep, which carries the next step of the flow.
 */
package com.sollezo.tickets.ui.purchase

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.sollezo.core.auth.SollezoLoginManager
import com.sollezo.core.extensions.addOnTextChanged
import com.sollezo.core.extensions.formatISODate
import com.sollezo.core.extensions.nonNullObserve
import com.sollezo.core.ui.dialogs.DialogButton
import com.sollezo.core.ui.dialogs.DialogSettings
import com.sollezo.core.ui.dialogs.DialogType
import com.sollezo.core.ui.dialogs.InputManager
import com.sollezo.core.viewmodels.AccountViewModel
import com.sollezo.core.viewmodels.SollezoDialogViewModel
import com.sollezo.core.viewmodels.LoadingScreen
import com.sollezo.tickets.R
import com.sollezo.tickets.databinding.FragmentConfirmationBinding
import com.sollezo.tickets.helpers.MercadopagoBrick
import com.sollezo.tickets.helpers.PaymentProcessors
import com.sollezo.tickets.models.BMCardInfo
import com.sollezo.tickets.models.BMOpenpayStatus
import com.sollezo.tickets.models.PurchaseResponse
import com.sollezo.tickets.models.PurchaseStep
import com.sollezo.tickets.models.PurchaseUIController
import com.sollezo.tickets.models.TransactionProvider
import com.sollezo.tickets.viewmodels.PurchaseViewModel
import com.google.android.material.button.MaterialButton
import com.google.gson.Gson
import com.stripe.android.PaymentConfiguration
import com.stripe.android.core.exception.APIConnectionException
import com.stripe.android.core.exception.APIException
import com.stripe.android.core.exception.AuthenticationException
import com.stripe.android.core.exception.InvalidRequestException
import com.stripe.android.model.CardParams
import com.stripe.android.model.ConfirmPaymentIntentParams
import com.stripe.android.model.PaymentMethodCreateParams
import com.stripe.android.payments.paymentlauncher.PaymentLauncher
import com.stripe.android.payments.paymentlauncher.PaymentResult
import kotlinx.coroutines.launch
import mx.openpay.android.Openpay
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * Holds no purchase data of its own; everything is read from and written to the view models it
 * shares with its host.
 */
class ConfirmationFragment : Fragment() {

    companion object {

        /**
         * Takes no arguments because the screen reads all of its input from the shared view
         * models.
         */
        @JvmStatic
        fun newInstance() =
            ConfirmationFragment()
    }

    /**
     * Non-null only from onCreateView until onDestroyView clears it; reading binding outside that
     * window throws.
     */
    private var _binding: FragmentConfirmationBinding? = null
    private val binding get() = _binding!!

    /**
     * Koin's sharedViewModel scopes these to the host activity, so sibling purchase screens see
     * the same provider, card, reservation and step values.
     */
    internal val dialogViewModel: SollezoDialogViewModel by sharedViewModel()
    internal val purchaseViewModel: PurchaseViewModel by sharedViewModel()
    private val accountViewModel: AccountViewModel by sharedViewModel()

    /**
     * Built on first access, which happens in onViewCreated once a context is attached.
     */
    private val purchaseDetailAdapter by lazy { PurchaseDetailAdapter(purchaseViewModel, requireContext()) }

    /**
     * Assigned in initUI; onDestroyView reads it without a check, so initUI must have run for
     * every created view.
     */
    private lateinit var errorDialog: Dialog
    /**
     * Remaining Openpay status retries. With 5, the first poll runs 2000 ms after the purchase
     * reply and each null status reposts with one fewer try, so up to 6 polls span about 12 s
     * before the flow moves on.
     */
    internal var intentCount = 5
    private lateinit var paymentLauncher: PaymentLauncher
    /**
     * Set while a Stripe confirmation is in flight so repeated taps start only one.
     */
    private var isConfirming = false
    /**
     * Keeps the Stripe loading screen after startStripeConfirm returns, so the asynchronous
     * onPaymentResult can dismiss it.
     */
    private var pendingLoading: DialogFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Prepares the Stripe launcher early; it is a no-op unless a Stripe provider is already
        // selected.
        initStripeLauncher()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentConfirmationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.d("ConfirmationFragment", "========== onViewCreated START ==========")
        // Runs first so errorDialog exists before any observer or callback can reach
        // launchErrorModal or onDestroyView.
        initUI()
        binding.rvPurchaseDetails.adapter = purchaseDetailAdapter
        binding.btnAddPromoCode.setOnClickListener { showPromoCodeDialog() }
        binding.etEmail.addOnTextChanged { text ->
            purchaseViewModel.uiController.value = PurchaseUIController(buttonEnabled = text.isNotEmpty() && Patterns.EMAIL_ADDRESS.matcher(text).matches())
        }
        // Prefills the field from the account; if the user then edits it, validateEmail detects
        // the difference and saves the new address before buying.
        accountViewModel.user.nonNullObserve(viewLifecycleOwner) { user ->
            binding.etEmail.setText(user.email)
        }
        // Null event, venue or date parts render as empty text rather than a literal "null".
        purchaseViewModel.venue.nonNullObserve(this) { event ->
            binding.tvEvent.text = event.event?.name ?: ""
            binding.tvVenue.text = event.name ?: ""
            binding.tvDateTime.text =
                event.event?.date?.formatISODate(
                    "dd MMM yyyy     HH:mm 'hrs'",
                    true
                ) ?: ""
        }
        // Zone comes from a view-model lookup on the section; an unknown zone leaves the label
        // blank.
        purchaseViewModel.section.nonNullObserve(this) { section ->
            binding.tvZone.text = purchaseViewModel.getSectionZone(section)?.name ?: ""
            binding.tvSection.text = getString(R.string.section_holder, section.name)
        }
        // Runs for each provider change and rebuilds the button label, the button action and the
        // price-breakdown observer for that provider.
        purchaseViewModel.selectedProvider.nonNullObserve(this) { provider ->
            Log.d("ConfirmationFragment", "========== selectedProvider observed ==========")
            Log.d("ConfirmationFragment", "Provider: ${provider.identifier}")

            // Identifiers in the first group share the reserve label, the brick gets continue, and
            // all others get buy.
            val label =
                when (provider.identifier) {
                    PaymentProcessors.OPENPAY_SPEI.identifier,
                    PaymentProcessors.CONEKTA_OXXO_PAY.identifier,
                    PaymentProcessors.KREDITO_API.identifier,
                    PaymentProcessors.MERCADOPAGO.identifier,
                    PaymentProcessors.OPENPAY_PSE.identifier,
                    PaymentProcessors.OPENPAY_CASH.identifier,
                    PaymentProcessors.KUESKI_PAY.identifier,
                    PaymentProcessors.BITPAY.identifier -> getString(R.string.button_action_reserve)
                    PaymentProcessors.MERCADOPAGO_BRICK.identifier -> getString(R.string.button_action_continue)
                    else -> getString(R.string.button_action_buy)
                }
            // Default action: verify name and email on the account, then validate the typed email
            // and buy.
            purchaseViewModel.uiController.value = PurchaseUIController(
                buttonText = label,
                buttonAction = {
                    Log.d("ConfirmationFragment", "========== buttonAction clicked ==========")
                    val user = accountViewModel.user.value
                    Log.d("ConfirmationFragment", "User: name='${user?.name}', email='${user?.email}'")

                    val missingName = user?.name.isNullOrEmpty()
                    val missingEmail = user?.email.isNullOrEmpty()
                    Log.d("ConfirmationFragment", "missingName: $missingName, missingEmail: $missingEmail")

                    if (missingName || missingEmail) {
                        // An app-supplied login handler takes over profile completion; after
                        // requestProfileUpdate this action ends, so the purchase only continues on
                        // a later tap.
                        val handler = SollezoLoginManager.getLoginHandler()
                        Log.d("ConfirmationFragment", "Custom handler: ${handler?.javaClass?.simpleName}")

                        if (handler != null) {
                            Log.d("ConfirmationFragment", "✅ Using custom handler for profile update")

                            handler.requestProfileUpdate(
                                requireActivity(),
                                SollezoLoginManager.PROFILE_UPDATE_REQUEST_CODE,
                                missingName,
                                missingEmail
                            )
                        } else {
                            Log.d("ConfirmationFragment", "Using default dialog for profile update")

                            // A missing name is collected first, then validateEmail runs. When
                            // only the email is missing, the stored value is empty and differs
                            // from the typed one, so validateEmail saves it before purchasing.
                            if (missingName) {
                                showUpdateUserDialog(getString(R.string.name_required_message)) { name ->
                                    updateUser(name) { dialogViewModel.onSuccess(); validateEmail(user?.email) }
                                }
                            } else {
                                validateEmail(user?.email)
                            }
                        }
                    } else {
                        Log.d("ConfirmationFragment", "✅ User has complete profile, proceeding with purchase")
                        validateEmail(user?.email)
                    }
                }
            )

            // Assigned after the default controller, so for Stripe this replaces the profile-check
            // action with startStripeConfirm and enables the button regardless of the email field.
            if (provider.identifier == PaymentProcessors.STRIPE_3DS.identifier) {
                // Called again here because onCreate may have run before a Stripe provider was
                // chosen; once the launcher exists, the call returns immediately.
                initStripeLauncher()
                purchaseViewModel.uiController.value = PurchaseUIController(
                    buttonEnabled = true,
                    buttonText = getString(R.string.button_action_buy),
                    buttonAction = { startStripeConfirm() }
                )
            }

            if (provider.identifier == PaymentProcessors.STRIPE.identifier) {
                initStripeLauncher()
                purchaseViewModel.uiController.value = PurchaseUIController(
                    buttonEnabled = true,
                    buttonText = getString(R.string.button_action_buy),
                    buttonAction = { startStripeConfirm() }
                )
            }

            // Clears earlier reservation observers owned by this fragment before adding a new one,
            // so each provider change leaves one observer that uses the current provider's
            // subtotal and fee.
            purchaseViewModel.reservation.removeObservers(this)
            purchaseViewModel.reservation.nonNullObserve(this) { reservation ->
                reservation.promo?.let {
                    binding.tvPromoCode.text = it.code
                }

                // The reservation's subtotal wins over the provider's. Balance is negated so it
                // lists as a deduction, for example 150 becomes -150, and is null when balance is
                // unused. Missing complements count as 0.
                purchaseDetailAdapter.setItems(
                    reservation.seats,
                    reservation.subtotal ?: provider.subtotal,
                    provider.fee,
                    if (purchaseViewModel.useBalance == true) -reservation.balance else null,
                    purchaseViewModel.complementsTotal?.toFloat() ?: 0f
                )
                binding.tvBalanceInfo.visibility = if (purchaseViewModel.useBalance == true) View.VISIBLE else View.GONE
            }
        }
    }

    private fun initUI() {
        // One dialog instance is reused for every error modal and is dismissed in onDestroyView.
        errorDialog = Dialog(requireActivity(), com.sollezo.core.R.style.TransparentDialogTheme)
    }

    //region Dialogs

    private fun showPromoCodeDialog() {
        // Empty input is ignored. Otherwise the reservation is requested again with the code, and
        // response and error are checked separately, so one reply can trigger both callbacks.
        dialogViewModel.showAlert(
            requireActivity(),
            DialogSettings(
                type = DialogType.INPUT,
                title = getString(R.string.enter_promo_code),
                cancelable = true,
                inputManager = InputManager(
                    hint = getString(R.string.promo_code)
                ) { promo ->
                    if (promo.isNotEmpty()) {
                        // Shown on the parent's fragment manager with an empty tag and dismissed
                        // before the result is handled.
                        val loading = LoadingScreen.getInstance(getString(R.string.validating_promo_code)) as DialogFragment
                        loading.show(parentFragmentManager, "")
                        purchaseViewModel.getReservation(promo) {
                            loading.dismiss()
                            if (it.response != null)
                                dialogViewModel.onSuccess()
                            it.error?.let {
                                dialogViewModel.onError(it)
                            }
                        }
                    }
                }
            )
        )
    }

    /**
     * Not cancelable, so the only way out is submitting the input to onSubmit.
     */
    private fun showUpdateUserDialog(message: String, onSubmit: (String) -> Unit) {
        dialogViewModel.showAlert(
            requireActivity(),
            DialogSettings(
                type = DialogType.INPUT,
                message = message,
                cancelable = false,
                inputManager = InputManager(
                    onSubmit = onSubmit
                )
            )
        )
    }

    //endregion

    //region Functionality

    private fun validateEmail(userEmail: String?) {
        // Compares the field with the stored email. Any difference, including a stored null, saves
        // the field first, and purchase only runs from updateUser's success callback.
        val email = binding.etEmail.text.toString()
        if (email != userEmail) {
            updateUser(email = email) { purchase() }
        } else
            purchase()
    }

    /**
     * Wraps the account update in a loading screen that is dismissed on both outcomes. onSuccess
     * runs only when the update succeeds.
     */
    private fun updateUser(
        name: String? = null,
        email: String? = null,
        onSuccess: (() -> Unit)? = null
    ) {
        val loading =
            LoadingScreen.getInstance(getString(R.string.updateuser))
        loading.show(parentFragmentManager, "")
        accountViewModel.updateUser(name, email, onSuccess = {
            loading.dismiss()
            onSuccess?.invoke()
        }, onFailure = {
            loading.dismiss()
            if (it == "HTTP 500 ") {
                // Shows a fixed message saying the address is already used by another user, with a
                // button that does nothing beyond closing.
                dialogViewModel.showAlert(
                    requireActivity(),
                    DialogSettings(
                        type = DialogType.ALERT,
                        title = getString(com.sollezo.core.R.string.fanid_modal_error_header),
                        cancelable = false,
                        message = "Esta dirección de correo electrónico ya esta siendo usada por otro usuario",
                        positiveButton = DialogButton {}
                    )
                )
            }
        })
    }

    /**
     * The loading text depends on the provider: reserving for SPEI, OXXO and brick, a connecting
     * message for KREDITO_API, and purchasing otherwise.
     */
    internal fun purchase() {
        val loading =
            LoadingScreen.getInstance(
                when (purchaseViewModel.selectedProvider.value?.identifier) {
                    PaymentProcessors.OPENPAY_SPEI.identifier,
                    PaymentProcessors.CONEKTA_OXXO_PAY.identifier,
                    PaymentProcessors.MERCADOPAGO_BRICK.identifier -> {
                        getString(R.string.reserving_seats)
                    }
                    PaymentProcessors.KREDITO_API.identifier -> {
                        getString(R.string.connecting_kredito)
                    }
                    else -> {
                        getString(R.string.purchasing)
                    }
                }
            )
        loading.show(parentFragmentManager, "")
        // The brick makes no server call here. Loading closes at once and the step carries only
        // the script built by generateBrickScript.
        if (purchaseViewModel.selectedProvider.value?.identifier == PaymentProcessors.MERCADOPAGO_BRICK.identifier) {
            loading.dismiss()
            purchaseViewModel.purchaseStep.value =
                PurchaseStep.WebPayment(
                    url = null,
                    paymentID = null,
                    operationID = null,
                    htmlForm = null,
                    iframe = null,
                    brickScript = generateBrickScript()
                )
            return
        }
        // CONEKTA_BBVA goes through its own view-model call and returns before the generic
        // purchase.
        if (purchaseViewModel.selectedProvider.value?.identifier == PaymentProcessors.CONEKTA_BBVA.identifier) {
            purchaseViewModel.executeConektaBBVA { (response, error) ->
                loading.dismiss()

                // Manejo de error
                if (error != null) {
                    // Every error goes to onError; the extra alert that leads back to provider
                    // selection appears only when no response came with it.
                    dialogViewModel.onError(error)
                    if (response == null) {
                        dialogViewModel.showAlert(
                            requireActivity(),
                            DialogSettings(
                                type = DialogType.ALERT,
                                message = error,
                                positiveButton = DialogButton {
                                    purchaseViewModel.purchaseStep.value = PurchaseStep.TransactionProviders
                                }
                            )
                        )
                    }
                    // Stops here so a response that arrived with an error is not followed.
                    return@executeConektaBBVA
                }

                // Manejo de respuesta exitosa
                response?.let {
                    purchaseViewModel.setIdOperation(it.operationID.toString())

                    // Estrategia de prioridad:
                    // 1. Intentar con APP (deep link)
                    // 2. Si falla, usar WEB (redirect)

                    val appUrl = it.redirect?.app
                    val webUrl = it.redirect?.web

                    // Tries the app link first. ActivityNotFoundException means no app handles it,
                    // and the web link is tried next. Each opened link ends on the summary, and
                    // when both links are empty the step is left unchanged.
                    if (!appUrl.isNullOrEmpty()) {
                        // Intentar abrir app nativa
                        try {
                            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(appUrl)))
                            purchaseViewModel.purchaseStep.value = PurchaseStep.PurchaseSummary
                        } catch (e: ActivityNotFoundException) {
                            // App no instalada, fallback a web
                            if (!webUrl.isNullOrEmpty()) {
                                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(webUrl)))
                                purchaseViewModel.purchaseStep.value = PurchaseStep.PurchaseSummary
                            } else {
                                purchaseViewModel.purchaseStep.value = PurchaseStep.PurchaseSummary
                            }
                        }
                    } else if (!webUrl.isNullOrEmpty()) {
                        // Usar web directamente
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(webUrl)))
                        purchaseViewModel.purchaseStep.value = PurchaseStep.PurchaseSummary
                    }
                }
            }
            // BBVA pays through executeConektaBBVA alone; it must not be charged again below.
            return
        }

        // Generic path: the destructured pair gives a response, an error, or both, and each is
        // handled independently.
        purchaseViewModel.purchase(requireContext()) { (response, error) ->
            response?.let {
                if (it.operationID != null)
                    purchaseViewModel.setIdOperation(it.operationID.toString())
                // Provider code 7001 defers the next step until the Openpay status poll finishes.
                if (it.providerErrorCode != null && it.providerErrorCode == 7001) {
                    val handler = Handler(Looper.getMainLooper())
                    // Computed once before polling, from whether the provider list contains the
                    // literal identifier "openpay-3ds".
                    val is3dsEnabled = purchaseViewModel.providers.value?.any { p-> p.identifier == "openpay-3ds" } == true
                    val runnable = object : Runnable {
                        override fun run() {
                            // A null status with tries left decrements intentCount and reposts the
                            // same runnable after 2000 ms. A non-null status, or exhausted tries,
                            // ends polling.
                            getOpenpay(it.operationID.toString()) { status ->
                                if (status == null && intentCount > 0) {
                                    // Poll again until a status is available or the attempts run out
                                    intentCount--
                                    handler.postDelayed(this, 2000)
                                } else {
                                    // After polling, with 3DS offered and both provider and card
                                    // available, the card is tokenized; otherwise the original
                                    // response drives purchaseStep.
                                    loading.dismiss()
                                    val selected = purchaseViewModel.selectedProvider.value
                                    val card = purchaseViewModel.cardInfo.value
                                    if (is3dsEnabled && selected != null && card != null)
                                        createOpenPayToken(selected, card)
                                    else
                                        purchaseStep(it)
                                }
                            }
                        }
                    }
                    // Main-looper handler, so every poll and its callback run on the UI thread.
                    handler.postDelayed(runnable, 2000)
                } else {
                    loading.dismiss()

                    purchaseStep(it)
                }
            }

            error?.let { err ->
                when (purchaseViewModel.selectedProvider.value?.identifier) {
                    // Only the two Openpay card identifiers get special error handling; every
                    // other provider goes to launchErrorModal.
                    PaymentProcessors.OPENPAY_API.identifier, PaymentProcessors.OPENPAY_3DS.identifier -> {
                        loading.dismiss()
                        // Error text "3005" retries through tokenization with the stored card. If
                        // provider or card is missing, nothing else is shown.
                        if (err == "3005") {
                            if (purchaseViewModel.selectedProvider.value != null && purchaseViewModel.cardInfo.value != null) {
                                createOpenPayToken(
                                    purchaseViewModel.selectedProvider.value!!,
                                    purchaseViewModel.cardInfo.value!!
                                )
                            }
                        } else {
                            dialogViewModel.showAlert(
                                requireActivity(),
                                DialogSettings(
                                    type = DialogType.ALERT,
                                    message = err,
                                    positiveButton = DialogButton {
                                        // Drops the entered card before returning to provider
                                        // selection, so the next attempt starts with no card.
                                        purchaseViewModel.clearCardInfo()
                                        purchaseViewModel.purchaseStep.value =
                                            PurchaseStep.TransactionProviders
                                    }
                                )
                            )
                        }
                    }

                    else -> {
                        loading.dismiss()
                        launchErrorModal(err)
                    }
                }
            }
        }
    }

    /**
     * Maps the selected identifier and the server response to the next step. Identifiers not
     * listed, and card flows without a redirect, end on the summary.
     */
    internal fun purchaseStep(purchaseResponse: PurchaseResponse) {
        purchaseViewModel.purchaseStep.value =
            when (purchaseViewModel.selectedProvider.value?.identifier) {
                PaymentProcessors.CONEKTA_OXXO_PAY.identifier -> PurchaseStep.OxxoDetails(
                    purchaseResponse
                )
                PaymentProcessors.CONEKTA_SPEI.identifier -> PurchaseStep.ConektaSpeiDetails(
                    purchaseResponse
                )
                PaymentProcessors.OPENPAY_SPEI.identifier -> PurchaseStep.OpenpaySpeiDetails(
                    purchaseResponse
                )
                PaymentProcessors.OPENPAY_CASH.identifier -> PurchaseStep.OpenpayCash(
                    purchaseResponse
                )
                // A card payment ends on the summary, which follows the operation and runs the
                // 3-D Secure challenge the enrollment may ask for (a transfer-document step has
                // neither).
                PaymentProcessors.VISA_CYBERSOURCE.identifier -> PurchaseStep.PurchaseSummary
                // These providers redirect to the response url; KUESKI_PAY and KREDITO_API below
                // read other response fields.
                PaymentProcessors.OPENPAY_3DS.identifier,
                PaymentProcessors.PAYPAL_API.identifier -> PurchaseStep.WebPayment(url = purchaseResponse.url!!)
                PaymentProcessors.KUESKI_PAY.identifier -> PurchaseStep.WebPayment(url = purchaseResponse.callbackUrl!!)
                PaymentProcessors.KREDITO_API.identifier -> PurchaseStep.WebPayment(url = purchaseResponse.payment!!.redirect_url!!)
                PaymentProcessors.MERCADOPAGO.identifier -> PurchaseStep.WebPayment(url = purchaseResponse.url!!)
                PaymentProcessors.OPENPAY_PSE.identifier -> PurchaseStep.WebPayment(url = purchaseResponse.url!!)
                PaymentProcessors.BITPAY.identifier -> PurchaseStep.WebPayment(url = purchaseResponse.url!!)
                // nextActionUrl is preferred over url. For example, null nextActionUrl with url
                // "x" opens x; when both are empty the flow ends on the summary.
                PaymentProcessors.CONEKTA.identifier -> {
                    val nextUrl = purchaseResponse.nextActionUrl ?: purchaseResponse.url
                    if (!nextUrl.isNullOrEmpty())
                        PurchaseStep.WebPayment(
                            url = nextUrl,
                            paymentID = purchaseResponse.paymentID,
                            operationID = purchaseResponse.operationID
                        )
                    else
                        PurchaseStep.PurchaseSummary
                }
                // Uses only the web redirect here; the app-link attempt exists only in purchase().
                PaymentProcessors.CONEKTA_BBVA.identifier -> {
                    if (!purchaseResponse.redirect?.web.isNullOrEmpty())
                        PurchaseStep.WebPayment(
                            url = purchaseResponse.redirect?.web,
                            paymentID = purchaseResponse.paymentID,
                            operationID = purchaseResponse.operationID
                        )
                    else
                        PurchaseStep.PurchaseSummary
                }
                // Carries payment and operation IDs along with the url, like the CONEKTA branches.
                PaymentProcessors.PAYPAL_PLUS.identifier   -> PurchaseStep.WebPayment(url = purchaseResponse.url!!, paymentID = purchaseResponse.paymentID, operationID = purchaseResponse.operationID)
                PaymentProcessors.FISERV_3DS.identifier -> {
                    // The HTML form takes precedence over the iframe
                    when {
                        // The HTML form is checked first, so a response carrying both form and
                        // iframe uses the form.
                        !purchaseResponse.htmlForm.isNullOrEmpty() -> PurchaseStep.WebPayment(url = null, paymentID = null, operationID = null, htmlForm = purchaseResponse.htmlForm, iframe = null)
                        !purchaseResponse.iframe.isNullOrEmpty() -> PurchaseStep.WebPayment(url = null, paymentID = null, operationID = null, htmlForm = null, iframe = purchaseResponse.iframe)
                        else -> PurchaseStep.PurchaseSummary
                    }
                }
                else -> PurchaseStep.PurchaseSummary
            }
    }

    /**
     * Rewrites the selected provider's identifier in place to OPENPAY_3DS, so later dispatch in
     * purchase() and purchaseStep takes the 3DS branch. Assigning the field does not reassign the
     * LiveData value, so its observers are not notified.
     */
    internal fun createOpenPayToken(provider: TransactionProvider, cardInfo: BMCardInfo) {
        purchaseViewModel.selectedProvider.value?.identifier =
            PaymentProcessors.OPENPAY_3DS.identifier
        // Koin property "DEVELOPMENT" parsed as a boolean; a missing property counts as false. It
        // is passed inverted as Openpay's third argument, so "true" yields false there.
        val areWeTestingOpenPay = getKoin().getProperty<String>("DEVELOPMENT")?.toBoolean() ?: false
        // Missing config keys become empty strings rather than failing.
        val merchantID  = provider.config["merchantID"] as String? ?: ""
        val publicKey = provider.config["publicKey"] as String? ?: ""
        val loading = LoadingScreen.getInstance("Generando token..") as DialogFragment

        val openpay = Openpay(
            merchantID,
            publicKey,
            !areWeTestingOpenPay
        )

        loading.show(parentFragmentManager, "")
        // Runs in the fragment's lifecycleScope and hands over the loading screen and this
        // fragment.
        lifecycleScope.launch {
            openPayTokenRequest(
                openpay = openpay,
                cardInfo = cardInfo,
                loading,
                this@ConfirmationFragment
            )
        }
    }

    /**
     * An error body is parsed as JSON into a status, so an error reply can still end polling. An
     * exception thrown while starting the request yields null, which the poller treats as "try
     * again".
     */
    internal fun getOpenpay(operationID: String, callback: (BMOpenpayStatus?) -> Unit) {
        lifecycleScope.launch {
            try {
                purchaseViewModel.getOpenpay(operationID) {
                    if (it.error != null)
                        callback(Gson().fromJson(it.error, BMOpenpayStatus::class.java))
                    else
                        callback(it.response)
                }
            } catch (e: Exception) {
                callback(null)
            }
        }
    }

    private fun generateBrickScript(): String {
        // Requires a selected provider with a "publicKey" config entry; either missing throws.
        val provider = purchaseViewModel.selectedProvider.value!!
        val publicKey = provider.config["publicKey"]!! as String

        val user = accountViewModel.user.value
        val email = user?.email ?: ""

        val total = purchaseViewModel.selectedProvider.value?.total
        // Takes the highest numeric value from msi, counting non-numeric entries as 0. For example
        // ["3","6","x"] gives 6; a null or empty list gives 1.
        val maxInstallments = purchaseViewModel.selectedProvider.value?.msi?.let {
            it.takeIf { it.isNotEmpty() }?.map { it.toIntOrNull() ?: 0 }?.maxOrNull() ?: 1
        } ?: 1

        // Adds extras only when some are selected. For example total 500 and extras 120 give
        // 620.0; a null total gives 0 in both branches.
        return MercadopagoBrick.getScript(
            brickPublicKey = publicKey,
            amount = (if (purchaseViewModel.extraFeatures.isNotEmpty()) total?.plus(calculateExtrasAmount()) ?: 0f else total ?: 0f).toDouble(),
            email = email,
            maxMsi = maxInstallments
        )
    }

    /**
     * For each selected extra, looks up its feature and item in the reservation's event and adds
     * quantity × price. For example quantity 2 at price 60 adds 120. Missing matches add nothing,
     * and a null quantity counts as 0.
     */
    private fun calculateExtrasAmount(): Int {
        var amount = 0
        purchaseViewModel.extraFeatures.forEach { extra ->
            purchaseViewModel.reservation.value?.event?.extraFeatures?.find { it.id == extra.featureID }?.items?.find { it.id == extra.itemID }?.price?.let {
                amount += (extra.quantity ?: 0) * it
            }
        }
        return amount
    }

    private fun launchErrorModal(text: String) {
        // Skips everything when the fragment is detached, since requireContext and showing the
        // dialog need an attached fragment.
        if (isAdded) {
            // Content is set again on each call, so title, text and listener are rebound for the
            // current error.
            errorDialog.setContentView(com.sollezo.core.R.layout.dialog_error)
            errorDialog.setCancelable(false)
            val title = errorDialog.findViewById<TextView>(com.sollezo.core.R.id.tvErrorModalTextTitle)
            val description = errorDialog.findViewById<TextView>(com.sollezo.core.R.id.tvErrorModalTextDescription)
            val button = errorDialog.findViewById<MaterialButton>(com.sollezo.core.R.id.btnErrorAccept)

            title.text = requireContext().getText(com.sollezo.core.R.string.fanid_modal_error_header)
            description.text = text
            button.text = requireContext().getText(com.sollezo.core.R.string.modal_success_button)
            // Accepting closes the modal, clears the card and returns to provider selection.
            button.setOnClickListener {
                if (isAdded) {
                    errorDialog.cancel()
                    purchaseViewModel.clearCardInfo()
                    purchaseViewModel.purchaseStep.value = PurchaseStep.TransactionProviders
                }
            }

            if (isAdded)
                errorDialog.show()
        }
    }

    //endregion

    //region Stripe

    private fun initStripeLauncher() {
        // Only the two Stripe identifiers need the launcher, and it is created at most once per
        // fragment.
        val isStripeProvider = (purchaseViewModel.selectedProvider.value?.identifier == PaymentProcessors.STRIPE_3DS.identifier) ||
                (purchaseViewModel.selectedProvider.value?.identifier == PaymentProcessors.STRIPE.identifier)
        if (!isStripeProvider)
            return
        if (::paymentLauncher.isInitialized)
            return
        // The key getter is wrapped in runCatching, so a throwing or null key leaves the launcher
        // uncreated; startStripeConfirm then reaches the uninitialized launcher and lands in its
        // catch block.
        val pubKey = runCatching { purchaseViewModel.stripePublishableKey }.getOrNull() ?: return
        // Stripe's PaymentConfiguration is process-wide, so this key applies to every later Stripe
        // call.
        PaymentConfiguration.init(requireContext(), pubKey)
        // Tied to this fragment, with no connected-account ID; results arrive in onPaymentResult.
        paymentLauncher = PaymentLauncher.create(
            this,
            pubKey,
            null,
            ::onPaymentResult
        )
    }

    /**
     * State is reset before branching, so every outcome dismisses the loading screen, allows a new
     * confirmation and re-enables the button.
     */
    private fun onPaymentResult(result: PaymentResult) {
        pendingLoading?.dismiss()
        pendingLoading = null
        isConfirming = false
        purchaseViewModel.uiController.value = PurchaseUIController(
            buttonEnabled = true
        )
        when (result) {
            is PaymentResult.Completed -> {
                afterStripeConfirmSuccess()
            }
            is PaymentResult.Canceled -> {
                // Cancellation keeps the card and stays on this screen, so the user can retry.
                dialogViewModel.showAlert(
                    requireActivity(),
                    DialogSettings(
                        type = DialogType.ALERT,
                        title = getString(R.string.fanid_modal_error_header),
                        message = getString(R.string.canceled_payment),
                        positiveButton = DialogButton {}
                    )
                )
            }
            is PaymentResult.Failed -> {
                // Failure also clears the card and goes back to provider selection when the alert
                // is accepted.
                val message = formatStripeThrowable(result.throwable)
                dialogViewModel.showAlert(
                    requireActivity(),
                    DialogSettings(
                        type = DialogType.ALERT,
                        title = getString(R.string.fanid_modal_error_header),
                        message = message,
                        positiveButton = DialogButton {
                            purchaseViewModel.clearCardInfo()
                            purchaseViewModel.purchaseStep.value = PurchaseStep.TransactionProviders
                        }
                    )
                )
            }
        }
    }

    /**
     * Connection problems map to a network message, authentication to the generic one, and request
     * or API errors keep Stripe's message when it has one.
     */
    private fun formatStripeThrowable(t: Throwable): String {
        val fallback = getString(R.string.error_generic)
        val network = getString(R.string.error_network_or_server)
        return when (t) {
            is APIConnectionException -> network
            is AuthenticationException -> fallback
            is InvalidRequestException -> t.message ?: fallback
            is APIException -> t.message ?: fallback
            else -> t.localizedMessage ?: fallback
        }
    }

    private fun startStripeConfirm() {
        // Ignores taps while a confirmation is still pending.
        if (isConfirming) {
            return
        }
        isConfirming = true
        purchaseViewModel.uiController.value = PurchaseUIController(
            buttonEnabled = false
        )
        val loading = LoadingScreen.getInstance(getString(R.string.purchasing))
        loading.show(parentFragmentManager, "")
        try {
            val clientSecret = purchaseViewModel.stripeClientSecret.value
            // Without a client secret there is nothing to confirm, so state is rolled back and an
            // error is shown.
            if (clientSecret.isNullOrEmpty()) {
                isConfirming = false
                loading.dismiss()
                dialogViewModel.onError(getString(R.string.error_network_or_server))
                return
            }
            val ci = purchaseViewModel.cardInfo.value
            val number = ci?.number
            val expMonth = ci?.expirationMonth
            val expYear = ci?.expirationYear
            val cvc = ci?.cvv
            // All four card fields must be non-empty; otherwise the confirmation stops with the
            // card-length error message.
            if (number.isNullOrEmpty() || expMonth.isNullOrEmpty() || expYear.isNullOrEmpty() || cvc.isNullOrEmpty()) {
                isConfirming = false
                loading.dismiss()
                dialogViewModel.onError(getString(R.string.card_error_invalid_number_length))
                return
            }
            // Non-numeric month or year throws NumberFormatException here, which the catch block
            // reports.
            val monthInt = expMonth.toInt()
            // A two-digit year is prefixed with "20", so "27" becomes 2027.
            val yearPrefixed = ("20" + expYear).toInt()
            val cardParams = CardParams(
                number = number,
                expMonth = monthInt,
                expYear = yearPrefixed,
                cvc = cvc
            )
            val pmParams = PaymentMethodCreateParams.createCard(cardParams)
            val confirmParams: ConfirmPaymentIntentParams =
                ConfirmPaymentIntentParams.createWithPaymentMethodCreateParams(
                    paymentMethodCreateParams = pmParams,
                    clientSecret = clientSecret
                )
            // Stored only once everything has been validated, so onPaymentResult dismisses the
            // same screen.
            pendingLoading = loading as DialogFragment
            // Confirmation runs asynchronously and reports through onPaymentResult. An
            // uninitialized launcher throws into the catch block below.
            paymentLauncher.confirm(confirmParams)
        } catch (t: Throwable) {
            // Any throw before the handoff rolls back the guard, loading screen and button state,
            // so the next tap can retry.
            isConfirming = false
            loading.dismiss()
            dialogViewModel.onError(formatStripeThrowable(t))
            purchaseViewModel.uiController.value = PurchaseUIController(
                buttonEnabled = true
            )
        }
    }

    private fun afterStripeConfirmSuccess() {
        // The Stripe operation ID is recorded only when present, and the flow moves to the summary
        // either way.
        val opId = purchaseViewModel.stripeOperationId
        if (!opId.isNullOrEmpty()) {
            purchaseViewModel.setIdOperation(opId)
        }
        purchaseViewModel.purchaseStep.value = PurchaseStep.PurchaseSummary
    }

    //endregion

    override fun onDestroyView() {
        // Dismisses the dialog tied to the activity window before the view goes, then clears the
        // binding so it is not held past the view's lifetime.
        if (errorDialog.isShowing)
            errorDialog.dismiss()
        _binding = null
        super.onDestroyView()
    }
}
