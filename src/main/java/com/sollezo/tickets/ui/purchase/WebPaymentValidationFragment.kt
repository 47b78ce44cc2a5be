/*
 * Drives the external payment step of a ticket purchase inside a WebView and turns what the
 * provider page does into changes of the shared PurchaseViewModel's purchaseStep. The selected
 * provider's identifier decides what is loaded first: a bundled asset page, a provider HTML form
 * or iframe, a payment brick script, or the plain url argument. Progress and page-finished
 * callbacks inject scripts, auto-submit forms and start status polling; redirects matched in the
 * WebViewClient extract operation ids and pick the next step. The JavaScript bridges registered as
 * "Android" feed card data and approvals back in. Repeated status checks run on Handlers every two
 * seconds, and one-shot flags keep injections and polling from starting twice.
 */
package com.sollezo.tickets.ui.purchase

import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.ConsoleMessage
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.sollezo.core.extensions.argument
import com.sollezo.core.extensions.nonNullObserve
import com.sollezo.core.extensions.withArguments
import com.sollezo.core.services.SollezoMemoryService
import com.sollezo.core.ui.dialogs.DialogButton
import com.sollezo.core.ui.dialogs.DialogSettings
import com.sollezo.core.ui.dialogs.DialogType
import com.sollezo.core.viewmodels.AccountViewModel
import com.sollezo.core.viewmodels.SollezoDialogViewModel
import com.sollezo.core.viewmodels.LoadingScreen
import com.sollezo.tickets.R
import com.sollezo.tickets.databinding.FragmentPayPalBinding
import com.sollezo.tickets.helpers.MercadopagoBrick
import com.sollezo.tickets.helpers.PaymentProcessors
import com.sollezo.tickets.models.MercadoPagoBrickFormData
import com.sollezo.tickets.models.PurchaseStep
import com.sollezo.tickets.models.PurchaseUIController
import com.sollezo.tickets.viewmodels.PurchaseViewModel
import com.google.gson.Gson
import java.net.URLDecoder
import java.util.Locale
import kotlin.jvm.JvmStatic
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * Built through newInstance, which puts every argument in the bundle. onCreateView inflates the
 * layout, then onViewCreated shows the loading screen, configures the WebView, loads the first
 * content and attaches the brick observer, in that order.
 */
class WebPaymentValidationFragment : Fragment() {
    /**
     * Holds the inflated layout only between onCreateView and onDestroyView; binding below throws
     * once this is null again.
     */
    private var _binding: FragmentPayPalBinding? = null

    private val bmMemoryService: SollezoMemoryService by inject()
    private val dialogViewModel: SollezoDialogViewModel by sharedViewModel()
    private val purchaseViewModel: PurchaseViewModel by sharedViewModel()
    private val accountViewModel: AccountViewModel by sharedViewModel()

    /**
     * Each argument delegate reads the bundle entry stored under the matching key in newInstance.
     */
    private val url: String by argument(ARG_URL)
    private val paymentId: String by argument(ARG_PAYMENT_ID)
    /**
     * Fixed operation id from the arguments. It is separate from the mutable operationID below,
     * which redirects and purchase responses overwrite and which the brick and Conekta checks read
     * first.
     */
    private val operationId: Int by argument(ARG_OPERATION_ID)
    /**
     * Assigned only in the brick purchase callback when the response carries 3DS info;
     * checkMercadoPagoPayment reads it, and reading it before that assignment throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mpbPaymentId: String
    private val htmlForm: String by argument(ARG_HTML_FORM)
    private val iframe: String by argument(ARG_IFRAME)
    private val brickScript: String by argument(ARG_BRICK_SCRIPT)
    /**
     * Operation id learned at runtime as a string; the Conekta checks fall back to
     * purchaseViewModel.idOperation when it is null, and checkMercadoPagoPayment converts it to
     * Long.
     */
    private var operationID: String? = null

    /**
     * Indica si ya se envió automáticamente el formulario de fiserv
     */
    var firstFiservFormSubmit: Boolean = false
    /**
     * Easy way to detect the iframe opening
     */
    var firstFiservIframeEmbeded: Boolean = false
    /**
     * Set true just before the 3DS page is loaded; the next progress of 100 clears it and injects
     * the message listener, so the listener is added once per 3DS load.
     */
    var shouldListen3dsMercadoBrick: Boolean = false

    /**
     * Filled by getFiservStatus when the status response brings a form. Once it is non-empty,
     * onProgressChanged submits that form and no longer starts iframe status polling.
     */
    var htmlFormFromiFrame: String = ""

    // Cada 2 segundos va a estar consultado el estado de la operación fiserv
    private val fiservHandler = Handler(Looper.myLooper()!!)
    // Polling ligero para Conekta.
    private val conektaHandler = Handler(Looper.getMainLooper())
    /**
     * Guards against a second poll loop, since every later page that reaches 100% progress would
     * otherwise start one; each path that ends the loop sets it back to false.
     */
    private var conektaPolling = false
    private var conektaAttempts = 0
    private val conektaMaxAttempts = 20 // ~40s aprox (20 * 2s)

    /**
     * Each run posts itself again after two seconds until the status is approved, an error arrives
     * or the attempts run out. Because the check is conektaAttempts++ < conektaMaxAttempts on the
     * old value, counts 0 through 19 reschedule, so one startConektaPolling gives at most 21 runs.
     * A missing id just stops the loop silently, while exhausting attempts on a pending status
     * shows an error and returns to the provider list.
     */
    private val conektaPollRunnable = object : Runnable {
        override fun run() {
            // Prefers the id captured from redirects or arguments and only then uses the view
            // model's idOperation.
            val opId = operationID ?: purchaseViewModel.idOperation
            if (opId.isNullOrEmpty()) {
                if (conektaAttempts++ < conektaMaxAttempts) {
                    conektaHandler.postDelayed(this, 2000)
                } else {
                    conektaPolling = false
                }
                return
            }

            // The callback receives a pair that is destructured into the status response and an
            // error message.
            purchaseViewModel.getStatusOperation(opId) { (statusResponse, errorMessage) ->
                when {
                    // Only an approved value of exactly 1, with no error, counts as paid.
                    errorMessage == null && statusResponse?.approved == 1 -> {
                        conektaPolling = false
                        purchaseViewModel.purchaseStep.value = PurchaseStep.PurchaseSummary
                    }
                    // A reported error ends polling at once and shows the failure modal, whose
                    // button leads back to the provider list.
                    errorMessage != null -> {
                        conektaPolling = false
                        showModalError(errorMessage)
                    }
                    else -> {
                        if (conektaAttempts++ < conektaMaxAttempts) {
                            conektaHandler.postDelayed(this, 2000)
                        } else {
                            conektaPolling = false
                            dialogViewModel.onError(getString(R.string.error_network_or_server))
                            purchaseViewModel.purchaseStep.value = PurchaseStep.TransactionProviders
                        }
                    }
                }
            }
        }
    }

    /**
     * Non-null view of _binding; valid only while the view exists.
     */
    private val binding get() = _binding!!

    companion object {

        /**
         * Shared by all instances through the companion; initUI replaces it with a screen carrying
         * the connecting message, and page-finished and purchase callbacks dismiss whichever
         * instance it holds.
         */
        var loadingScreen: DialogFragment = LoadingScreen.getInstance("")

        /**
         * Bundle keys; newInstance writes under them and the argument delegates read under them,
         * so both sides must keep using the same constants.
         */
        private const val ARG_URL = "URL"
        private const val ARG_PAYMENT_ID = "PAYMENT_ID"
        private const val ARG_OPERATION_ID = "OPERATION_ID"
        private const val ARG_HTML_FORM = "ARG_HTML_FORM"
        private const val ARG_IFRAME = "ARG_IFRAME"
        private const val ARG_BRICK_SCRIPT = "ARG_BRICK_SCRIPT"

        /**
         * Construccion de nueva instancia para mostrar la pantalla de validación del pago.
         * @param url [String] url a la cual se conectará el WebView
         * @param operationID [Int] identificador de la operación generada inicialmente a través de la API
         */
        @JvmStatic
        fun newInstance(
            url: String?,
            operationID: Int?,
            paymentID: String?,
            htmlForm: String?,
            iframe: String?,
            argBrickScript: String?,
        ): WebPaymentValidationFragment =
            WebPaymentValidationFragment().withArguments(
                ARG_URL to url,
                ARG_PAYMENT_ID to paymentID,
                ARG_OPERATION_ID to operationID,
                ARG_HTML_FORM to htmlForm,
                ARG_IFRAME to iframe,
                ARG_BRICK_SCRIPT to argBrickScript,
            )

        /**
         * Redirects are compared with startsWith against the prefixes built from this base, so the
         * number of path segments in it fixes the split index used to pull operation ids out of
         * success URLs.
         */
        private const val REDIRECT_PURCHASE_DOMAIN = "https://tickets.example/purchase"
        /**
         * Unlike the other redirect constants, this is a path fragment matched with contains
         * anywhere in the URL.
         */
        const val REDIRECT_URL_PSE = "openpaypse/execute"
        const val REDIRECT_URL_OK = "${REDIRECT_PURCHASE_DOMAIN}/success"
        const val REDIRECT_URL_PENDING = "${REDIRECT_PURCHASE_DOMAIN}/pending"
        const val REDIRECT_URL_KO = "${REDIRECT_PURCHASE_DOMAIN}/error"
        const val REDIRECT_URL_CLOSE = "https://tickets.example/close"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToParent is false because the fragment manager adds the returned root itself.
        _binding = FragmentPayPalBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The loading screen is shown before any content loads so it covers the first page;
        // onPageFinished dismisses it.
        initUI()
        val web = binding.webViewPayment
        // Settings and both clients are attached before setInitialWebViewState starts a load, so
        // the first page's progress and redirect callbacks already reach this fragment.
        setWebViewSettings(web)
        setInitialWebViewState()
        initListeners()

        val selectedProvider = purchaseViewModel.selectedProvider.value
        // For Conekta the argument id is used only when no runtime id exists yet, so the polling
        // runnable has something to query.
        if (selectedProvider?.identifier == "conekta-card" && operationID == null) {
            // Si aún no hay operationID, se usa el recibido en los argumentos.
            operationID = operationId.toString()
        }
    }

    /**
     * Replaces the shared loading screen with one that carries the connecting message and shows it
     * right away.
     */
    private fun initUI() {
        loadingScreen =
            LoadingScreen.getInstance(
                getString(R.string.conecting_with_transaction_provider),
            )
        loadingScreen.show(parentFragmentManager, "")
    }

    /**
     * Inicialización de los observables del WebView.
     */
    private fun initListeners() {
        // Only the payment brick flow needs an observer; for every other provider this method does
        // nothing.
        val selectedProviderIdentifier = purchaseViewModel.selectedProvider.value?.identifier

        if (selectedProviderIdentifier == PaymentProcessors.MERCADOPAGO_BRICK.identifier) {
            // Clears any card data held by the shared view model before subscribing; after that,
            // the card data value set by onTryPayment triggers the purchase below.
            purchaseViewModel.updateBrickCardData(null)
            purchaseViewModel.mercadoBrickCardData.nonNullObserve(viewLifecycleOwner) {
                // requireActivity throws once the fragment is detached, so late emissions are
                // ignored.
                if (isAdded) {
                    purchaseViewModel.purchase(requireActivity()) { (response, error) ->
                        Log.i(WebPaymentValidationFragment::class.java.name, "purchase response => $response")
                        loadingScreen.dismiss()
                        response?.let {
                            if (it.operationID != null) {
                                // Stores the top-level id so the later status checks can find the
                                // operation.
                                purchaseViewModel.idOperation = it.operationID.toString()
                            }
                            // A 3DS resource URL means the card needs a challenge before the
                            // payment can be confirmed, so the challenge page replaces the brick
                            // form.
                            if (it.three_ds_info?.external_resource_url != null) {
                                shouldListen3dsMercadoBrick = true
                                // An absent payment id becomes an empty string so the lateinit
                                // field is still initialized.
                                mpbPaymentId = it.three_ds_info!!.paymentId ?: ""
                                startMercadoPagoThreeDs(mpbPaymentId, it.three_ds_info!!.creq.toString(), it.three_ds_info!!.external_resource_url.toString())
                                if (it.purchase?.operationID != null || it.operationID != null) {
                                    // The id nested in purchase wins over the top-level one;
                                    // checkMercadoPagoPayment needs it after the challenge
                                    // completes.
                                    operationID = it.purchase?.operationID?.toString() ?: it.operationID.toString()
                                }
                            } else if (it.purchase?.operationID != null || it.operationID != null) {
                                // Without 3DS, any operation id means the payment went through and
                                // the summary can be shown; with neither, the brick page stays on
                                // screen.
                                purchaseViewModel.purchaseStep.value = PurchaseStep.PurchaseSummary
                            }
                        }
                        // The error is handled on its own, so it is shown even when a response is
                        // also present.
                        error?.let {
                            showModalError(it)
                        }
                    }
                }
            }
        }
    }

    /**
     * Needs a publicKey entry in the provider config; without it no challenge page loads. The
     * bridge is registered again so the listener injected later can call checkMercadoPagoPayment.
     * The base URL gives the generated page a real origin instead of a blank one.
     */
    private fun startMercadoPagoThreeDs(
        paymentId: String,
        creq: String,
        externalResourceUrl: String,
    ) {
        purchaseViewModel.selectedProvider.value?.config?.get("publicKey")?.let {
            val threeDsScript = MercadopagoBrick.getThreeDsScript(it, paymentId, creq, externalResourceUrl)
            Log.i(WebPaymentValidationFragment::class.java.name, "threeDsScript => $threeDsScript")

            binding.webViewPayment.addJavascriptInterface(MercadoBrickInterface(), "Android")
            binding.webViewPayment.loadDataWithBaseURL(
                "https://tickets.example",
                threeDsScript,
                "text/html",
                "UTF-8",
                null,
            )
        }
    }

    /**
     * JavaScript and DOM storage are required by the provider pages and by the scripts this
     * fragment injects. Pinch zoom stays available while the on-screen zoom buttons are hidden,
     * and wide viewport with overview mode lays the page out at its own viewport width, zoomed out
     * to fit the screen.
     */
    private fun setWebViewSettings(webView: WebView) {
        // Habilita las configuraciones del WebView
        webView.settings.apply {
            setSupportZoom(true)
            useWideViewPort = true
            javaScriptEnabled = true
            domStorageEnabled = true
            builtInZoomControls = true
            displayZoomControls = false
            loadWithOverviewMode = true
        }

        // Se realiza la conexión del Chrome Client con el WebView
        webView.webChromeClient = setWebChromeClient()
        // Se realiza la conexión del Client con el WebView
        webView.webViewClient = setWebClient()
    }

    /**
     * Asigna la configuración del WebChrome para escuchar cambios en la vista web.
     * @return [WebChromeClient] Web Client para escuchar cambios en el WebView.
     */
    private fun setWebChromeClient(): WebChromeClient =
        object : WebChromeClient() {
            // Progress can reach 100 once for each page and more than once for the same page,
            // which is why every action here is guarded by a one-shot flag.
            override fun onProgressChanged(
                view: WebView?,
                newProgress: Int,
            ) {
                super.onProgressChanged(view, newProgress)

                val selectedProviderIdentifier = purchaseViewModel.selectedProvider.value?.identifier
                // Cuando temina de cargar la página
                if (newProgress == 100) {
                    if (selectedProviderIdentifier == PaymentProcessors.FISERV_3DS.identifier) {
                        // The loaded form is expected to be named frm and is submitted through a
                        // javascript: URL. If the first load was an iframe, the flag is still
                        // false when getFiservStatus later loads a form, so that form gets
                        // submitted too.
                        if ((htmlForm.isNotEmpty() || htmlFormFromiFrame.isNotEmpty()) && !firstFiservFormSubmit) {
                            binding.webViewPayment.loadUrl("javascript:document.forms['frm'].submit()")
                            firstFiservFormSubmit = true
                        }
                        // An iframe with no form yet starts status polling exactly once; the
                        // iframe content itself is left to the user.
                        if (iframe.isNotEmpty() && !firstFiservIframeEmbeded && htmlFormFromiFrame.isEmpty()) {
                            getFiservStatus()
                            firstFiservIframeEmbeded = true
                        }
                    } else if (selectedProviderIdentifier == PaymentProcessors.MERCADOPAGO_BRICK.identifier) {
                        // The injected listener waits for a window message whose data.status is
                        // COMPLETE, removes itself and then calls Android.checkMercadoPagoPayment
                        // through the bridge registered before the 3DS load.
                        if (shouldListen3dsMercadoBrick) {
                            shouldListen3dsMercadoBrick = false
                            binding.webViewPayment.evaluateJavascript(
                                "const handleBrickStatus = (e) => {\n console.log(\"called!\")\n console.log(e)\n  if (e.data.status === \"COMPLETE\") {\n      console.log(\"called! COMPLETE\")\n      console.log(e.data.status)\n      window.removeEventListener(\"message\", handleBrickStatus);\n      Android.checkMercadoPagoPayment();\n  }\n};\nwindow.addEventListener(\"message\", handleBrickStatus);\nconsole.log(\"suscribed to message!\");",
                                null,
                            )
                        }
                    }

                    // Conekta: polling corto del estado de la operación.
                    if (selectedProviderIdentifier == "conekta-card" && !conektaPolling) {
                        // Set before starting the loop so a second progress event that arrives
                        // during the first check cannot start another loop.
                        conektaPolling = true
                        startConektaPolling()
                    }
                }
            }

            /**
             * Registra en el log los mensajes de consola del WebView.
             * @param msg [ConsoleMessage] El objeto de los mensajes de la consola.
             */
            override fun onConsoleMessage(msg: ConsoleMessage?) =
                Log
                    .i(
                        WebPaymentValidationFragment::class.java.name,
                        msg?.message() ?: "N/A",
                    ).let {
                        // The log call's result is discarded and the Boolean from the default
                        // implementation is returned.
                        super.onConsoleMessage(msg)
                    }
        }

    /**
     * Asigna la configuración del WebClient para escuchar cambios en la vista web.
     * @return [WebViewClient] Web Client para escuchar cambios en el WebView.
     */
    private fun setWebClient(): WebViewClient =
        object : WebViewClient() {
            // Every finished page dismisses the loading screen, including pages after redirects.
            override fun onPageFinished(
                view: WebView?,
                url: String?,
            ) {
                super.onPageFinished(view, url)
                loadingScreen.dismiss()
                // The callback can arrive after the fragment is detached, when binding and
                // requireActivity would fail.
                if (isAdded) {
                    // Se comprueba si el proveedor seleccionado es PayPal Plus para realizar el envío de información requerida
                    if (purchaseViewModel.selectedProvider.value?.identifier ==
                        PaymentProcessors.PAYPAL_PLUS.identifier
                    ) {
                        // Se envía el evento de javascript para la configuración de paypal Plus
                        val user = bmMemoryService.bmUser
                        // Passes the url argument, the mode from config (defaulting to live) and
                        // the user's email, name and phone, using empty strings for missing
                        // values, to the page's paypalPlus function.
                        binding.webViewPayment.evaluateJavascript(
                            String.format(
                                "javascript:paypalPlus('%s','%s','%s','%s','%s')",
                                this@WebPaymentValidationFragment.url,
                                purchaseViewModel.selectedProvider.value?.config?.get("mode") ?: "live",
                                user?.email ?: "",
                                user?.name ?: "",
                                user?.phone ?: "",
                            ),
                            null,
                        )
                    }

                    // Se oculta el diálogo de carga de la operación
                    dialogViewModel.onSuccess()
                }
            }

            // String overload used by older WebView versions: for FISERV_3DS and MERCADOPAGO_BRICK
            // it lets every URL load without inspection, and for other providers it defers to the
            // shared helper.
            override fun shouldOverrideUrlLoading(
                view: WebView,
                url: String,
            ): Boolean {
                val selectedProviderIdentifier = purchaseViewModel.selectedProvider.value?.identifier
                if (selectedProviderIdentifier != PaymentProcessors.FISERV_3DS.identifier &&
                    selectedProviderIdentifier != PaymentProcessors.MERCADOPAGO_BRICK.identifier
                ) {
                    return shouldOverrideUrlLoading(url)
                }
                return false
            }

            // Request-based overload that the platform calls from API 24 on; it sends every URL to
            // the helper whatever the provider.
            override fun shouldOverrideUrlLoading(
                view: WebView,
                request: WebResourceRequest,
            ): Boolean = shouldOverrideUrlLoading(request.url.toString())

            /**
             *  Método para evaluar la URL
             *  @param url [String] URL a la cual se redirecciono el WebView
             */
            private fun shouldOverrideUrlLoading(url: String): Boolean {
                val selectedProviderIdentifier = purchaseViewModel.selectedProvider.value?.identifier

                if (selectedProviderIdentifier == PaymentProcessors.OPENPAY_3DS.identifier) {
                    // Openpay 3DS pages carry the id as an operationID query parameter.
                    if (url.contains("openpay3ds")) {
                        val operationId = Uri.parse(url).getQueryParameter("operationID")
                        if (operationId != null) purchaseViewModel.idOperation = operationId
                    }
                }
                if (selectedProviderIdentifier == PaymentProcessors.FISERV_3DS.identifier) {
                    // The id is taken as the last slash segment; for a path ending operation/42
                    // that is 42. The step changes to the summary, but the method goes on to the
                    // generic checks and may still return false.
                    if (url.lowercase(Locale.ROOT).contains(
                            "operation",
                        ) && !url.lowercase(Locale.ROOT).contains("error")
                    ) {
                        val split = url.split("/")
                        val operationId: String = split[split.size - 1]
                        purchaseViewModel.idOperation = operationId
                        purchaseViewModel.purchaseStep.value = PurchaseStep.PurchaseSummary
                    }
                }
                if (selectedProviderIdentifier == PaymentProcessors.MERCADOPAGO_BRICK.identifier) {
                    // A brick URL containing error sends the user back to the provider list with
                    // the bottom bar visible.
                    if (url.contains("error")) {
                        purchaseViewModel.uiController.value = PurchaseUIController(bottomBarVisible = true)
                        purchaseViewModel.purchaseStep.value = PurchaseStep.TransactionProviders
                    }
                }
                // Only records the id here; the contains check near the end of this method moves
                // the flow to the summary.
                if (selectedProviderIdentifier == PaymentProcessors.OPENPAY_PSE.identifier && url.contains(REDIRECT_URL_PSE)) {
                    val operationId = Uri.parse(url).getQueryParameter("operationID")
                    if (operationId != null) purchaseViewModel.idOperation = operationId
                }

                // Redirecciones específicas / de 3DS para Conekta-card.
                if (selectedProviderIdentifier == "conekta-card") {
                    // Se obtiene el operationId desde el path (operation/<id>) y se verifica el estado de la operación.
                    if (url.lowercase().contains("/operation/") && !url.lowercase().contains("error")) {
                        val parts = url.split("/")
                        val last =
                            parts
                                .asReversed()
                                .firstOrNull { it.isNotBlank() && it != "/" }
                                ?.takeIf { it.isNotBlank() }
                        last?.let {
                            purchaseViewModel.idOperation = it
                            operationID = it
                        }
                        // Aseguramos que el flujo continúe verificando el estado final.
                        checkConektaOperationAndFinish()
                        return true
                    }

                    // Cualquier redirección de error de Conekta.
                    if (url.contains("error", ignoreCase = true)) {
                        showModalError(getString(R.string.error_generic))
                        return true
                    }
                }

                when {
                    // Splitting on slash gives scheme, empty, host, purchase, success and
                    // operation at indexes 0 to 5, so index 6 is the id, and cutting at ? drops
                    // any query string.
                    url.startsWith(
                        "$REDIRECT_URL_OK/operation/",
                    ) -> {
                        purchaseViewModel.idOperation = url.split("/")[6].split("?")[0]
                    }
                    // Same layout with bitpay at index 5, so index 6 is the segment after it,
                    // taken without removing a query string.
                    url.startsWith(
                        "$REDIRECT_URL_OK/bitpay",
                    ) -> {
                        purchaseViewModel.idOperation = url.split("/")[6]
                    }
                }

                // Pago Exitoso
                if (url.startsWith(REDIRECT_URL_OK)) {
                    purchaseViewModel.purchaseStep.value = PurchaseStep.PurchaseSummary
                    return true
                }
                // Pago Pendiente
                if (url.startsWith(REDIRECT_URL_PENDING)) {
                    // A pending result goes to PurchaseStep.KreditoDetails instead of the summary.
                    purchaseViewModel.purchaseStep.value = PurchaseStep.KreditoDetails
                    return true
                }
                // Pago Error
                if (url.startsWith(REDIRECT_URL_KO)) {
                    // Keeps the text after the last error= and before the first &token, then
                    // URL-decodes it; error=Card%20declined&token=x becomes Card declined. An
                    // empty result shows the cancellation text instead.
                    val error = url.split("error=").last().split("&token").first()
                    val errorDecoded = URLDecoder.decode(error, "UTF-8")
                    dialogViewModel.showAlert(
                        requireActivity(),
                        DialogSettings(
                            message =
                                if (errorDecoded ==
                                    ""
                                ) {
                                    "La transacción ha sido cancelada"
                                } else {
                                    errorDecoded
                                },
                            type = DialogType.ALERT,
                            title = getString(R.string.purchase_failed_message),
                            positiveButton = DialogButton(onClick = {
                                purchaseViewModel.uiController.value = PurchaseUIController(bottomBarVisible = true)
                                when (purchaseViewModel.selectedProvider.value?.identifier) {
                                    // Card-based 3DS providers discard the entered card and go to
                                    // saved cards if the account has any, otherwise to card entry;
                                    // PayPal and Kredito providers return to the provider list,
                                    // and any other provider only gets the bottom bar back.
                                    PaymentProcessors.OPENPAY_3DS.identifier, PaymentProcessors.FISERV_3DS.identifier -> {
                                        purchaseViewModel.clearCardInfo()
                                        purchaseViewModel.purchaseStep.value =
                                            if (!accountViewModel.cards.value.isNullOrEmpty()) {
                                                PurchaseStep.UserCards
                                            } else {
                                                PurchaseStep.CardInfo()
                                            }
                                    }
                                    PaymentProcessors.PAYPAL_API.identifier, PaymentProcessors.PAYPAL_PLUS.identifier, PaymentProcessors.KREDITO_API.identifier -> {
                                        purchaseViewModel.purchaseStep.value = PurchaseStep.TransactionProviders
                                    }
                                }
                            }),
                        ),
                    )
                    return true
                }
                // Transacción cancelada
                if (url.startsWith(REDIRECT_URL_CLOSE)) {
                    dialogViewModel.showAlert(
                        requireActivity(),
                        DialogSettings(
                            message = "La transacción ha sido cancelada",
                            type = DialogType.ALERT,
                            title = getString(R.string.purchase_failed_message),
                            positiveButton = DialogButton(onClick = {
                                purchaseViewModel.uiController.value = PurchaseUIController(bottomBarVisible = true)
                                when (purchaseViewModel.selectedProvider.value?.identifier) {
                                    PaymentProcessors.MERCADOPAGO.identifier, PaymentProcessors.BITPAY.identifier, PaymentProcessors.MERCADOPAGO_BRICK.identifier -> {
                                        purchaseViewModel.purchaseStep.value = PurchaseStep.TransactionProviders
                                    }
                                }
                            }),
                        ),
                    )
                    return true
                }
                // Checked for every provider, not just OPENPAY_PSE.
                if (url.contains(REDIRECT_URL_PSE)) {
                    purchaseViewModel.purchaseStep.value = PurchaseStep.PurchaseSummary
                    return true
                }

                // Any URL not matched above loads normally inside the WebView.
                return false
            }
        }

    /**
     * Carga el contenido inicial del WebView según el proveedor seleccionado.
     */
    private fun setInitialWebViewState() {
        // The Android bridge is registered before each load that uses it so the page's scripts
        // find it from the start.
        when (purchaseViewModel.selectedProvider.value?.identifier) {
            PaymentProcessors.PAYPAL_PLUS.identifier -> {
                binding.webViewPayment.apply {
                    addJavascriptInterface(PayPalPlusInterface(), "Android")
                    loadUrl("file:///android_asset/paypalplus.html")
                }
            }
            PaymentProcessors.FISERV_3DS.identifier -> {
                // The form markup wins over the iframe markup; when both are empty nothing loads
                // and the loading screen stays up.
                val htmlFormUrl = if (htmlForm.isNotEmpty()) htmlForm else iframe
                (if (htmlFormUrl.isEmpty()) "" else htmlFormUrl).let {
                    if (it.isNotEmpty()) {
                        // A null base URL leaves the markup with a blank origin, which is enough
                        // to post the form to its absolute action.
                        binding.webViewPayment.loadDataWithBaseURL(null, it, "text/html", "UTF-8", null)
                    }
                }
            }
            PaymentProcessors.MERCADOPAGO_BRICK.identifier -> {
                Log.i(WebPaymentValidationFragment::class.java.name, brickScript)

                binding.webViewPayment.addJavascriptInterface(MercadoBrickInterface(), "Android")
                binding.webViewPayment.loadDataWithBaseURL(
                    "https://tickets.example",
                    brickScript,
                    "text/html",
                    "UTF-8",
                    null,
                )
            }
            else -> {
                // Every other provider simply opens the url argument and relies on the redirect
                // checks.
                binding.webViewPayment.loadUrl(url)
            }
        }
    }

    /**
     * Queries the Fiserv status for idOperation and repeats every two seconds while received is
     * false. Once received, a returned form is loaded and remembered so onProgressChanged
     * auto-submits it; a response without a form means the operation finished and the summary is
     * shown.
     */
    private fun getFiservStatus() {
        purchaseViewModel.getFiservStatus(purchaseViewModel.idOperation) { (response, error) ->
            error?.let {
                // Errors and responses are handled independently, so an error alert does not by
                // itself stop the polling when a response also arrives.
                dialogViewModel.showAlert(
                    requireActivity(),
                    DialogSettings(
                        type = DialogType.ALERT,
                        message = it,
                        title = "Lo sentimos",
                                positiveButton =
                            DialogButton(onClick = {
                                purchaseViewModel.uiController.value = PurchaseUIController(bottomBarVisible = true)
                                purchaseViewModel.purchaseStep.value = PurchaseStep.TransactionProviders
                            }),
                    ),
                )
            }
            response?.let {
                if (!it.received) {
                    // The retry runs on the handler bound to the looper that created the fragment.
                    fiservHandler.postDelayed({
                        getFiservStatus()
                    }, 2000)
                } else {
                    val data = it.htmlForm
                    if (data != null && data.isNotEmpty()) {
                        binding.webViewPayment.loadDataWithBaseURL(
                            null,
                            data,
                            "text/html",
                            "UTF-8",
                            null,
                        )
                        // Set after starting the load; the load completes asynchronously, so the
                        // flag is already set when progress reaches 100.
                        htmlFormFromiFrame = data
                    } else {
                        purchaseViewModel.idOperation = it.operationID.toString()
                        purchaseViewModel.purchaseStep.value = PurchaseStep.PurchaseSummary
                    }
                }
            }
        }
    }

    /**
     * Shared failure alert; confirming it restores the bottom bar and returns to the provider
     * list.
     */
    private fun showModalError(errorMessage: String) {
        dialogViewModel.showAlert(
            requireActivity(),
            DialogSettings(
                type = DialogType.ALERT,
                message = errorMessage,
                title = getString(R.string.purchase_failed_message),
                positiveButton =
                    DialogButton(onClick = {
                        purchaseViewModel.uiController.value = PurchaseUIController(bottomBarVisible = true)
                        purchaseViewModel.purchaseStep.value = PurchaseStep.TransactionProviders
                    }),
            ),
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Garantiza que no queden callbacks pendientes del polling de Conekta.
        conektaHandler.removeCallbacksAndMessages(null)
        _binding = null
    }

    // region JavaScript Interfaces

    /**
     * Conjunto de métodos para usar como interface en el WebView y realizar la integración con PayPal.
     */
    private inner class PayPalPlusInterface {
        /**
         * Método para recibir un error desde javascript y mostrarlo al usuario.
         * @param error [String] Mensaje de error recibido desde el JS.
         */
        @JavascriptInterface
        fun getPaypalError(error: String) {
            // Skipped when the fragment has no activity, since the alert needs one.
            activity?.let {
                // Ejecuta el procedimiento sobre el Main Thread
                it.runOnUiThread {
                    dialogViewModel.showAlert(
                        requireActivity(),
                        DialogSettings(
                            type = DialogType.ALERT,
                            message = error,
                            title = "Lo sentimos",
                            positiveButton =
                                DialogButton(onClick = {
                                    purchaseViewModel.uiController.value = PurchaseUIController(bottomBarVisible = true)
                                    purchaseViewModel.purchaseStep.value = PurchaseStep.TransactionProviders
                                }),
                        ),
                    )
                }
            }
        }

        /**
         * Cuando la transacción es aprobada por PayPal, se envía el id del comprador para realizar la confirmación de la compra.
         * @param payerId [String] Identificador de PayPal del usuario final.
         */
        @JavascriptInterface
        fun getPayerID(payerId: String) {
            // Confirms the PayPal Plus payment with the argument operation and payment ids plus
            // the payer id; when executePayPalPlus calls back, the loading screen is dismissed and
            // the flow moves to the summary.
            activity?.runOnUiThread {
                loadingScreen.show(parentFragmentManager, "Finalizando compra")
                purchaseViewModel.executePayPalPlus(operationId, paymentId, payerId) {
                    loadingScreen.dismiss()
                    purchaseViewModel.purchaseStep.value = PurchaseStep.PurchaseSummary
                }
            }
        }
    }

    /**
     * Bridge for the payment brick page and its 3DS listener, registered under the name Android.
     */
    private inner class MercadoBrickInterface {
        @JavascriptInterface
        fun onTryPayment(cardFormData: String) {
            this@WebPaymentValidationFragment.activity?.let {
                it.runOnUiThread {
                    loadingScreen.show(parentFragmentManager, "Realizando compra")
                    val data = getMercadoPagoBrickData(cardFormData)
                    purchaseViewModel.updateBrickCardData(data)
                }
            }
        }

        @JavascriptInterface
        fun checkMercadoPagoPayment() {
            // Reached once from the JavaScript thread and then from the main looper for each
            // retry. Approved shows the summary, rejected shows the error modal, any other status
            // asks again two seconds later, and a null response stops checking.
            purchaseViewModel.getMercadopagoStatus(operationId = operationID!!.toLong(), paymentId = mpbPaymentId) {
                if (it.response != null) {
                    if (it.response!!.status == "approved") {
                        purchaseViewModel.purchaseStep.value = PurchaseStep.PurchaseSummary
                    } else if (it.response!!.status == "rejected") {
                        showModalError("Se ha rechazado el pago, intenta con otro método de pago")
                    } else {
                        // Still pending: asks again in two seconds rather than at once.
                        Handler(Looper.getMainLooper()).postDelayed({ checkMercadoPagoPayment() }, 2000)
                    }
                }
            }
        }

        /**
         * Gson maps the JSON onto MercadoPagoBrickFormData; malformed JSON makes fromJson throw
         * JsonSyntaxException.
         */
        private fun getMercadoPagoBrickData(dataJson: String): MercadoPagoBrickFormData = Gson().fromJson(dataJson, MercadoPagoBrickFormData::class.java)
    }

    // endregion

    private fun checkConektaOperationAndFinish() {
        // Same id preference as the polling runnable: the runtime operationID first, then the view
        // model.
        val opId = operationID ?: purchaseViewModel.idOperation
        if (opId.isNullOrEmpty()) {
            // Si por alguna razón no tenemos operationId, continuamos al resumen.
            purchaseViewModel.purchaseStep.value = PurchaseStep.PurchaseSummary
            return
        }

        // Si la consulta del estado no devuelve error, continuamos al resumen.
        purchaseViewModel.getStatusOperation(opId) { (_, errorMessage) ->
            if (errorMessage == null) {
                purchaseViewModel.purchaseStep.value = PurchaseStep.PurchaseSummary
            } else {
                showModalError(errorMessage)
            }
        }
    }

    /**
     * Inicia el polling de estado de operación para Conekta
     */
    private fun startConektaPolling() {
        // Resetting the counter gives each start the full attempt budget; post runs the first
        // check on the next main-loop pass without waiting two seconds.
        conektaAttempts = 0
        conektaHandler.post(conektaPollRunnable)
    }
}
