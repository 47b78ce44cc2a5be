/*
 * Shows one purchased ticket: event, seat and ticket come from the fragment arguments, and the
 * order comes from the activity-scoped orders view model. Each emission of the selected order
 * reruns the whole screen setup. That setup styles the card, chooses between a transferred notice,
 * a hidden-until-release message, a static barcode or a rotating encrypted QR, and may turn on
 * secure-window mode. Two repeating timers drive the dynamic QR: one re-encrypts the code and one
 * fills the progress bar. A popup menu and dialogs run the transfer, recover-transfer and Google
 * Wallet flows, and onDestroyView cancels every timer and animation before it releases the view
 * binding.
 */
package com.sollezo.core.ui.orders.tickets

import android.animation.ObjectAnimator
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.text.SpannableString
import android.text.style.StyleSpan
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.view.animation.LinearInterpolator
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.sollezo.core.R
import com.sollezo.core.databinding.FragmentBmTicketBinding
import com.sollezo.core.databinding.PopUpPurchaseBinding
import com.sollezo.core.extensions.argument
import com.sollezo.core.extensions.dp_i
import com.sollezo.core.extensions.nonNullObserve
import com.sollezo.core.extensions.showBarcode
import com.sollezo.core.extensions.withArguments
import com.sollezo.core.helpers.TeamLogicHelpers
import com.sollezo.core.helpers.TicketValidationHelper
import com.sollezo.core.helpers.toModel
import com.sollezo.core.models.EventTicketConfig
import com.sollezo.core.models.UserEvents
import com.sollezo.core.models.UserEventsTickets
import com.sollezo.core.models.UserOrders
import com.sollezo.core.models.UserSeats
import com.sollezo.core.ui.dialogs.SollezoDialogFragment
import com.sollezo.core.ui.dialogs.DialogButton
import com.sollezo.core.ui.dialogs.DialogSettings
import com.sollezo.core.ui.dialogs.DialogType
import com.sollezo.core.utils.setDeviceBrightness
import com.sollezo.core.viewmodels.AccountViewModel
import com.sollezo.core.viewmodels.SollezoDialogViewModel
import com.sollezo.core.viewmodels.DialogState
import com.sollezo.core.viewmodels.GoogleWalletViewModel
import com.sollezo.core.viewmodels.LoadingScreen
import com.sollezo.core.viewmodels.UserOrdersViewModel
import com.bumptech.glide.Glide
import com.google.android.gms.pay.Pay
import com.google.android.gms.pay.PayApiAvailabilityStatus
import com.google.android.gms.pay.PayClient
import com.google.android.material.button.MaterialButton
import com.google.zxing.BarcodeFormat
import java.security.SecureRandom
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * Most helpers read `order!!`, so they may only run after the selected-order observer in
 * onViewCreated has stored a non-null order.
 */
class TicketFragment : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so `binding` throws outside that window;
     * asynchronous callbacks that may arrive late use `_binding?` instead.
     */
    private var _binding: FragmentBmTicketBinding? = null
    private val binding get() = _binding!!
    /**
     * Assigned in onViewCreated just before configWallet, which needs it for the availability
     * check and the save call.
     */
    private lateinit var walletClient: PayClient
    private val secureRandom = SecureRandom()
    /**
     * Assigned inside the order observer and read by configureBarcode, so configureBarcode must
     * not run before the first order emission.
     */
    private lateinit var barcodeFormat : BarcodeFormat
    private val bcdFormat = BarcodeFormat.QR_CODE
    /**
     * The three argument keys match the ones written by newInstance in the companion object.
     */
    private val event: UserEvents by argument(ARG_EVENT)
    private val seat: UserSeats by argument(ARG_SEAT)
    private val ticket: UserEventsTickets by argument(ARG_TICKET)

    private val ordersViewModel: UserOrdersViewModel by activityViewModels()
    private val accountViewModel: AccountViewModel by sharedViewModel()
    private val dialogViewModel: SollezoDialogViewModel by sharedViewModel()
    private val googleWalletViewModel: GoogleWalletViewModel by sharedViewModel()

    private val bmDialog by SollezoDialogFragment.lazyInstance()
    /**
     * Stays null until selectedOrder emits a non-null value; each later emission replaces it.
     */
    private var order : UserOrders? = null
    /**
     * Fires every `rotation` seconds to re-encrypt the dynamic code; cancelled in onDestroyView.
     */
    private var timer: CountDownTimer? = null
    /**
     * Fires every second to advance the progress bar between code rotations; cancelled in
     * onDestroyView.
     */
    private var timerprogress: CountDownTimer? = null
    /**
     * Content drawn by configureBarcode: the raw ticket barcode for static tickets, or
     * "ivHex:cipherHex" for dynamic ones.
     */
    private var barcodeShow = ""
    private var wasTransferred = false
    /**
     * Progress bar value; reset to 0 by the rotation timer and on every order emission, and raised
     * by `timerReload` each second.
     */
    private var currentProgress = 0
    /**
     * Two-second delay after a successful transfer recovery before orders are reloaded; cancelled
     * in onDestroyView.
     */
    private var timerfinish: CountDownTimer? = null
    private var sphereAnimator: ObjectAnimator? = null
    /**
     * The order observer can fire many times, so this flag keeps the dialog-state observer from
     * being registered more than once.
     */
    private var dialogObserved = false
    private lateinit var errorDialog: Dialog
    /**
     * Resolved the same way as accountViewModel and used only to reload orders in getOrders.
     */
    private val viewModel: AccountViewModel by sharedViewModel()

    /**
     * Request codes compared in onActivityResult to tell a finished transfer from a Google Wallet
     * save.
     */
    val REQUEST_TRANSFER = 11
    private val ADD_TO_GOOGLE_WALLET_REQUEST_CODE = 1000
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container.
        _binding = FragmentBmTicketBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        //disable dark mode
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            // Force-dark only exists from API 29, hence the version check.
            view.isForceDarkAllowed = false
        }
        // LiveData delivers the value only once the view lifecycle is started, so walletClient
        // below is assigned before this block first runs.
        ordersViewModel.selectedOrder.observe(viewLifecycleOwner) {
            if (it == null) {
                // A missing order leaves nothing to show, so the host activity is closed and the
                // rest of the setup is skipped.
                requireActivity().finish()
                return@observe
            } else {
                order = it.toModel()
            }
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {

            requireActivity().window.statusBarColor = ContextCompat.getColor(
                requireContext(), R.color.background_new_style
            )
            }

            // Secure-window mode blocks screenshots when the team requires it or when the ticket
            // carries a rotating code.
            if (shouldLockScreenShots(event, ticket)) {
                requireActivity().window.setFlags(
                    WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE
                )
            }
            barcodeFormat = bcdFormat
            currentProgress = 0
            if (!dialogObserved) {
                dialogObserved = true
                // Observed with the fragment as owner rather than the view lifecycle; the loading
                // dialog opens only when it is not already visible.
                dialogViewModel.state.nonNullObserve(this) { dialogUtil ->
                    if (dialogUtil.dialogState == DialogState.LOADING && !bmDialog.isVisible) {
                        bmDialog.show(parentFragmentManager, SollezoDialogFragment.TAG)
                    }
                }
            }
            // Runs before initUI; both read `order!!`, which was just set above.
            setupView()
            // Computed before initUI because initUI hides the sphere for transferred tickets.
            wasTransferred = TicketValidationHelper.wasTransferred(ticket)
            initUI()
            initListeners()
            if (wasTransferred) {
                binding.ivBarcode.visibility = View.GONE
                binding.tvBarcode.visibility = View.GONE
                binding.progressBar.visibility = View.GONE
                binding.clTicketTransferred.visibility = View.VISIBLE

                // Bolds the recipient inside the formatted message: if the text were "Sent to Ana"
                // with name "Ana", startIndex is 8 and endIndex is 11.
                val name = ticket.transferTo
                val completeText = getString(R.string.ticket_unavailable_transferred, name)
                val spannableString = SpannableString(completeText)

                val startIndex = completeText.indexOf(name.toString())
                val endIndex = startIndex + name.toString().length

                // Aplicar estilo en negrita
                spannableString.setSpan(StyleSpan(Typeface.BOLD), startIndex, endIndex, 0)

                binding.tvConfirmation.text = spannableString
            } else {
                binding.clTicketTransferred.visibility = View.GONE
                binding.ivBarcode.visibility = View.VISIBLE
                binding.tvBarcode.visibility = View.VISIBLE
                binding.progressBar.visibility = View.VISIBLE
                // Before the release time the QR area is hidden and the release message shown;
                // after it, screen brightness is raised for scanning.
                if (!hasAValidReleaseDate(event)) {
                    hiddeQR()
                    showSoonReleaseMsg()
                } else {
                    setDeviceBrightness(requireActivity().window)
                }
                // The gray dot and transfer icon only mark tickets this user received from someone
                // else.
                binding.viewDotGray.visibility =
                    if (TicketValidationHelper.wasReceived(ticket)) View.VISIBLE else View.GONE
                binding.ivTransfer.visibility =
                    if (TicketValidationHelper.wasReceived(ticket)) View.VISIBLE else View.GONE

                // A dynamic ticket starts both timers through showDynamicQRCode, which fills
                // barcodeShow before configureBarcode draws it; without a ticketConfig,
                // barcodeShow keeps its previous value.
                if (isDynamicCode(ticket)) {
                    binding.progressBar.visibility = View.VISIBLE
                    binding.progressBar.max = 100
                    event.ticketConfig?.let { ticketConfig ->
                        showDynamicQRCode(ticketConfig)
                    }
                } else {
                    binding.progressBar.visibility = View.GONE
                    // Static tickets show the same raw barcode string as text and as the image.
                    barcodeShow = ticket.barcode.toString()
                    binding.tvBarcode.text = barcodeShow
                }
                configureBarcode()
            }
        }

        walletClient = Pay.getClient(requireActivity())
        // Sets the initial button visibility from ticket rules; fetchCanUseGoogleWalletApi can
        // later show it if the API is available, or hide it if the check fails.
        configWallet()
    }

    /**
     * Wires the wallet button: it checks connectivity, disables itself while a pass token is
     * requested, then either shows the returned error or opens the Pay save flow. Each end path
     * re-enables the button.
     */
    private fun configWallet() {
        binding.clGoogleWallet.visibility =
            if (showAddToGoogleWalletButton(ticket)) View.VISIBLE else View.GONE

        fetchCanUseGoogleWalletApi()
        setGoogleWalletButtonForLocale()
        binding.ivGoogleWallet.setOnClickListener {
            if (!isInternetAvailable(requireContext())) {
                dialogViewModel.showAlert(
                    requireActivity(),
                    DialogSettings(
                        DialogType.ALERT,
                        getString(R.string.error_connection),
                        positiveButton = DialogButton {
                            binding.ivGoogleWallet.isEnabled = true
                        },
                    ),
                )

                return@setOnClickListener
            }
            binding.ivGoogleWallet.isEnabled = false
            (accountViewModel.user.value)?.publicKey?.let {
                // The callback receives a handler whose non-empty `error` takes precedence over
                // `response`.
                googleWalletViewModel.getGoogleWalletToken(
                    it, event.id, ticket.seatID, order!!.id
                ) {responseHandler ->
                    if (!responseHandler.error.isNullOrEmpty()) {
                        dialogViewModel.showAlert(
                            requireActivity(),
                            DialogSettings(
                                DialogType.ALERT,
                                responseHandler.error.toString(),
                                positiveButton = DialogButton {
                                    binding.ivGoogleWallet.isEnabled = true
                                },
                            ),
                        )
                    } else {
                        responseHandler.response?.let {
                            binding.ivGoogleWallet.isEnabled = true
                            // The result of the save flow comes back to onActivityResult with
                            // ADD_TO_GOOGLE_WALLET_REQUEST_CODE.
                            walletClient.savePassesJwt(
                                it.passToken,
                                requireActivity(),
                                ADD_TO_GOOGLE_WALLET_REQUEST_CODE,
                            )
                        }
                    }
                }
            }
        }
    }

   private fun setGoogleWalletButtonForLocale() {
        // Only the first configured locale counts; any language other than "es" gets the English
        // button art.
        val isSpanish = resources.configuration.locales[0].language == "es"
        binding.ivGoogleWallet.setImageResource(
            if (isSpanish) R.drawable.eses_add_to_google_wallet_wallet_button else R.drawable.ic_google_wallet_english,
        )
    }

    /**
     * Returns true only when the active network reports both internet capability and validation;
     * with no active network or no capabilities it returns false.
     */
    fun isInternetAvailable(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork ?: return false
        val capabilities = connectivityManager.getNetworkCapabilities(network) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
                capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
    }

    private fun setupView() {
        setAnimations()
    }

    private fun setBGCircle() {
        // The sphere color comes from the event metadata key "moving_circle_color" and falls back
        // to the default literal when the key is absent.
        val colorCircle = order!!.event.metadata?.find { it.key =="moving_circle_color" }?.value
        try {
            val color = Color.parseColor(colorCircle?: "#FFA300")
            binding.circleView.setCardBackgroundColor(color)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
    }

    private fun setAnimations() {
        // The sphere and its animation exist only for teams the helper selects from the event
        // metadata.
        if (TeamLogicHelpers.teamShouldDisplayAnimatedSphere(order!!.event.metadata)) {
            setBGCircle()

            val viewTreeObserver = binding.circleView.viewTreeObserver
            // Widths are zero until layout runs, so the animation is built on the first global
            // layout pass; the listener is removed at once so it runs a single time.
            viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Eliminar el listener para evitar múltiples llamadas
                    binding.circleView.viewTreeObserver.removeOnGlobalLayoutListener(this)

                    // Obtener el ancho del padre y el ancho del hijo
                    val parentWidth = binding.clQR.width.toFloat()
                    val childWidth = binding.circleView.width.toFloat()
                    // Travel distance spans the QR container: with parent 300px and circle 60px,
                    // the sphere moves from 0 to 240px.
                    val translateX = parentWidth - childWidth

                    // Animación de izquierda a derecha y viceversa
                    val animator =
                        ObjectAnimator.ofFloat(binding.circleView, "translationX", 0f, translateX)
                    animator.duration = 800
                    animator.repeatCount = ObjectAnimator.INFINITE
                    animator.repeatMode = ObjectAnimator.REVERSE
                    animator.interpolator = LinearInterpolator()
                    // Kept so onDestroyView can stop the infinite animation.
                    sphereAnimator = animator
                    animator.start()
                }
            })
        }
    }

    /**
     * Returns the binding through `apply`; nothing reads the return value.
     */
    private fun initListeners() = binding.apply {
        btnback.setOnClickListener {
            activity?.finish()
        }
        ivMoreVertical.setOnClickListener {
            showPopUp()
        }
        // This button starts recovery of a ticket that was transferred away.
        btnAcept.setOnClickListener {
            alertDelete()
        }

    }

    /**
     * A transfer is allowed only when `transferTo` is null or empty.
     */
    private fun validateTransfer(): Boolean {
        if (ticket.transferTo.isNullOrEmpty()) return true
        return false
    }
    /**
     * Fills every text, image and color of the ticket card from the order, event, ticket and seat.
     * The order of steps matters: card-color choices set `colorSet`, which later decides how the
     * QR card is styled.
     */
    private fun initUI() = binding.apply {
        binding.circleView.visibility =
            if (TeamLogicHelpers.teamShouldDisplayAnimatedSphere(order!!.event.metadata)
                && !wasTransferred
            ) View.VISIBLE else View.GONE
            errorDialog = Dialog(requireActivity(), R.style.TransparentDialogTheme)
        // Order Data
        tvPurchaseNumber.text = "N° ${order!!.id}"

        // Ticket Data
        tvType.text = ticket.type ?: "Adulto"
        // Image fallback order is ticket image, then the desktop event image, then the generic
        // event image.
        val image = ticket.ticketImage ?: event.imgDesktop ?: event.image
        Glide.with(this@TicketFragment).load(image).into(ivTop)

        // Event Data
        tvEventName.text = event.name
        tvEventVenue.text = event.venue?.name ?: ""
        // `dateless` 0 formats the event epoch seconds in UTC: 3600 gives "Thu 1 Jan , 01:00 hrs"
        // in an English locale. `dateless` 1 shows nothing, and any other value shows the
        // to-be-defined text.
        if (event.dateless == 0) {
            tvEventDate.text = if (event!!.dateString != "") {
                SimpleDateFormat("EEE d MMM ',' HH:mm 'hrs'", Locale.getDefault()).run {
                    timeZone = TimeZone.getTimeZone("UTC")
                    val calendar = Calendar.getInstance().apply {
                        timeInMillis = event.date * 1000L
                    }
                    format(calendar.time)
                }
            } else ""
        } else {
            tvEventDate.text = if (event.dateless == 1) "" else getString(R.string.date_to_be_defined)
        }

        // Seat Data
        binding.tvZone.text = ticket.zone
        // A newline goes in only when both access and stairs exist. The stairs label comes from
        // the "stairs_name" metadata when present, or from the default ladder string otherwise.
        // With access "A", stairs "3" and no metadata, the result is "<access>: A\n<ladder>: 3".
        tvAccess.text = buildString {
            if (!ticket.access.isNullOrEmpty() || !ticket.stairs.isNullOrEmpty()) {
                if (!ticket.access.isNullOrEmpty()) {
                    append("${getString(R.string.access)}: ${ticket.access}")
                }
                if (!ticket.stairs.isNullOrEmpty()) {
                    if (!ticket.access.isNullOrEmpty()) {
                        append("\n")
                    }
                    if (getStairsName(order!!.event) != "") {
                        append("${getStairsName(order!!.event)}: ${ticket.stairs}")
                    } else {
                        append("${getString(R.string.ladder)}: ${ticket.stairs}")
                    }
                 }
            }
        }
        tvAccess.visibility = if (tvAccess.text.isEmpty()) View.GONE else View.VISIBLE
        binding.tvSection.text = ticket.section
        setupSeatInformation()
        // Lower-cased once so the keyword checks below ignore case.
        var internalFilter = ticket.type?.lowercase() ?: ""
        var colorSet = false
        // Verificar e intentar aplicar el color desde ticket.ticketColor
        if (!ticket.ticketColor.isNullOrEmpty()) {
            try {
                binding.cvMain.setCardBackgroundColor(Color.parseColor(ticket.ticketColor))
                colorSet = true // Se aplicó el color
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
            }
        }
        // Comportamiento por defecto (si no se aplicó un color)
        if (!colorSet && TeamLogicHelpers.isCharros(event.teamID)) {
            // Aplicar colores según el tipo de boleto
            when {
                internalFilter.contains("estudiante") -> {
                    binding.cvMain.setCardBackgroundColor(Color.parseColor("#EF5350"))
                    colorSet = true
                }

                internalFilter.contains("mujer") || internalFilter.contains("dama") -> {
                    binding.cvMain.setCardBackgroundColor(Color.parseColor("#F48FB1"))
                    colorSet = true
                }

                internalFilter.contains("familia") || internalFilter.contains("familiar") -> {
                    binding.cvMain.setCardBackgroundColor(Color.parseColor("#81D4FA"))
                    colorSet = true
                }

                internalFilter.contains("niño") || internalFilter.contains("niña") || internalFilter.contains(
                    "menor"
                ) -> {
                    binding.cvMain.setCardBackgroundColor(Color.parseColor("#FFF176"))
                    colorSet = true
                }

                internalFilter.contains("adulto") -> {
                    // Para adulto no se aplica color
                }

                else -> {
                    // Por defecto, se aplica un color
                    binding.cvMain.setCardBackgroundColor(Color.parseColor("#A5D6A7"))
                    colorSet = true
                }
            }
        }

        // The text color applies to the event name, venue, date and hidden-QR message; an invalid
        // value leaves all four unchanged.
        ticket.textColor?.let {
            try {
                val color = Color.parseColor(it)
                binding.tvEventName.setTextColor(color)
                binding.tvEventVenue.setTextColor(color)
                binding.tvEventDate.setTextColor(color)
                binding.textHiddenQR.setTextColor(color)
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
            }
        }

        if (TeamLogicHelpers.isChivas(event.teamID)) {
            binding.tvAgeRestriction.visibility = View.VISIBLE
        }else {
            binding.tvAgeRestriction.visibility = View.GONE
        }

        // Caso específico para Puebla
        if (TeamLogicHelpers.isPuebla(event.teamID) && ticket.fromMultipleEvent == true) {
            binding.cvMain.setCardBackgroundColor(Color.parseColor("#5593F9"))
            colorSet = true
        }

        binding.cardQR.visibility = View.VISIBLE
        // A colored card gets a white, raised QR panel with a 16dp radius (48px at density 3);
        // otherwise the panel is flat and transparent.
        if (colorSet) {
            binding.cardQR.setCardBackgroundColor(Color.WHITE)
            binding.cardQR.radius = 16 *resources.displayMetrics.density
            binding.cardQR.cardElevation = 16f
        } else {
            binding.cardQR.setCardBackgroundColor(Color.TRANSPARENT)
            binding.cardQR.radius = 0f
            binding.cardQR.cardElevation = 0f
        }

        // `&&` binds tighter than `||`: the name shows when the seat has a name extra and either
        // the team check or the event metadata flag holds.
        if (TeamLogicHelpers.isCervantino(order!!.event.teamID) && seatHasNameProperty(seat) || shouldDisplaySeatName(order!!.event) && seatHasNameProperty(seat)) {
            binding.fullNameUserLabel.visibility = View.VISIBLE
            binding.fullNameUser.visibility = View.VISIBLE
            binding.fullNameUser.text = seat.extras?.find { it.key == "name"}?.value
        }

    }

    private fun seatHasNameProperty(seat: UserSeats): Boolean {
       // Key matching ignores case and asterisks, so "*Name*" counts as "name".
       return seat.extras?.find { it.key?.lowercase()?.replace("*", "") == "name" } != null
    }

    /**
     * The message text is set only when the event has a ticketConfig with a release date.
     */
    private fun hiddeQR() {
        binding.clQR.visibility = View.GONE
        //get string from event.ticketConfig
        event.ticketConfig?.let { ticketConfig ->
            ticketConfig.releaseDate?.let {
                binding.textHiddenQR.text = buildHiddenText(it.toInt().toLong())
            }
        }
    }

    /**
     * Fills the release message with day, abbreviated month and 24-hour time, in the device's
     * default time zone. The dynamic prefix is empty unless isDynamic is true.
     */
    private fun buildHiddenText(releaseDate: Long, isDynamic: Boolean = false): CharSequence {
        val day = getDay(releaseDate)
        val month = getMonth(releaseDate)
        val hours24 = getHours24(releaseDate)
        val textDynamic = if(isDynamic) getString(R.string.dynamic_code)else ""
        return getString(R.string.code_will_be_shown, textDynamic, day.toString(), month,hours24 )

    }

    private fun getHours24(releaseDate: Long) : String{
        val calendar = Calendar.getInstance().apply {
            // Release dates are epoch seconds; for example 86400 becomes 86,400,000 ms.
            timeInMillis = releaseDate * 1000 // Convierte el timestamp a milisegundos
        }
        val formatter = SimpleDateFormat("HH:mm 'hrs.'", Locale.getDefault())
        return formatter.format(calendar.time)
    }

    private fun getMonth(releaseDate: Long): String {
        val calendar = Calendar.getInstance().apply {
            timeInMillis = releaseDate * 1000 // Convierte el timestamp a milisegundos
        }

        val formatter = SimpleDateFormat("MMM", Locale.getDefault()) // "MMM" para abreviatura o "MMMM" para completo
        return formatter.format(calendar.time)
    }

    private fun getDay(releaseDate: Long): Int {
        val calendar = Calendar.getInstance().apply {
            timeInMillis = releaseDate * 1000 // Convierte el timestamp a milisegundos
        }
        // Day of month in the device's default time zone.
        return calendar.get(Calendar.DAY_OF_MONTH) // Obtiene el día del mes
    }

    private fun showSoonReleaseMsg() {
        binding.clHiddenCode.visibility = View.VISIBLE
    }

    /**
     * The current time is seconds from the account's clock, falling back to the system clock, plus
     * the order's `tmstpDiff` offset. The key is characters 4 to 35 of createdAt plus seed, so
     * that string must be at least 36 characters long or substring throws.
     */
    private fun showDynamicQRCode(ticketConfig: EventTicketConfig) {
        val tmsp_diff = order!!.tmstpDiff
        val accountTimestamp = try {
            accountViewModel.kronosClock.getCurrentTimeMs() / 1000
        } catch (e: Exception) {
            System.currentTimeMillis() / 1000
        }

        val tmstp = accountTimestamp + tmsp_diff
        val seed = ticketConfig.seed
        val secretKey =
            (order!!.createdAt.toString() + seed).substring(4, 36)
        // decrypt returns null on any failure, and `!!` then throws; the code is whatever precedes
        // the first "+" in the plaintext.
        val barcode = decrypt(ticket.barcode.toString(), secretKey)!!
        var code = barcode.split("+")[0]
        barcodeShow = encryptTicket("$code+$tmstp", seed) ?: ""
        // The label shows the ticket id, not the encrypted payload drawn in the image.
        binding.tvBarcode.text = ticket.id.toString()
        val rotation = ticketConfig.rotation
        // Integer division: rotation 10 adds 10 per second and reaches 100 at reset, while
        // rotation 30 adds 3 and reaches 90. Rotation must not be 0, and any value above 100 gives
        // steps of 0.
        var timerReload = 100 / rotation
        // CountDownTimer calls onTick as soon as it starts and then every `rotation` seconds.
        // onFinish restarts it, so it repeats until onDestroyView cancels it.
        timer = object : CountDownTimer(2000000, rotation.toLong() * 1000) {
            override fun onTick(millisUntilFinished: Long) {
                reload(code, seed)
                currentProgress = 0
            }

            override fun onFinish() {
                start()
            }
        }
        timer?.start()
        // Ticks once per second; restarting in onFinish keeps it running for the life of the view.
        timerprogress = object : CountDownTimer(2000000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                currentProgress += timerReload
                binding.progressBar.progress = currentProgress
            }

            override fun onFinish() {
                start()
            }
        }
        timerprogress?.start()
    }

    /**
     * Re-encrypts "code+timestamp" with a fresh IV and redraws it. The time here comes from the
     * system clock plus the order offset, not from the account clock used for the first code.
     */
    private fun reload(code: String?, seed: String) {
        val tmsp_diff = order!!.tmstpDiff
        val tmstp = System.currentTimeMillis() / 1000 + tmsp_diff
        barcodeShow = (encryptTicket("$code+$tmstp", seed) ?: "")

        configureBarcode()
    }

    /**
     * Resizes the barcode image before drawing barcodeShow: QR codes get a 10px top margin, a
     * 200dp width and a square ratio, while any other format gets 150px, 300dp and 4:1.
     */
    private fun configureBarcode() = binding.run {
        val set = ConstraintSet()
        // The constraint layout binding is nullable, so when the inflated layout lacks it nothing
        // is resized or drawn.
        if (binding.ticketConstrainLayout == null) return@run
        set.clone(binding.ticketConstrainLayout)
        when (barcodeFormat) {
            BarcodeFormat.QR_CODE -> {
                set.setMargin(ivBarcode.id, ConstraintSet.TOP, 10)
                set.constrainWidth(ivBarcode.id, ivBarcode.dp_i(200f))
                set.setDimensionRatio(ivBarcode.id, "1:1")
            }

            else -> {
                set.setMargin(ivBarcode.id, ConstraintSet.TOP, 150)
                set.constrainWidth(ivBarcode.id, ivBarcode.dp_i(300f))
                set.setDimensionRatio(ivBarcode.id, "4:1")
            }
        }
        set.applyTo(binding.ticketConstrainLayout)

        ivBarcode.showBarcode(barcodeShow, barcodeFormat)
    }

    /**
     * A new random 16-byte IV per call makes two encryptions of the same text differ.
     */
    private fun generateIv(): ByteArray = ByteArray(16).apply { secureRandom.nextBytes(this) }

    /**
     * The seed's bytes are the AES key, so a seed that is not 16, 24 or 32 bytes makes init throw,
     * and the method then returns "". Output is IV hex, ":", ciphertext hex: the 7-byte "ABC+100"
     * pads to one block, giving 32 + 1 + 32 = 65 characters.
     */
    private fun encryptTicket(strToEncrypt: String, seed: String): String? {
        try {
            val ivGen = generateIv()
            val key = SecretKeySpec(seed.toByteArray(), "AES")
            val cipher: Cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
            val iv = IvParameterSpec(ivGen)
            cipher.init(Cipher.ENCRYPT_MODE, key, iv)
            val encrypted = cipher.doFinal(strToEncrypt.toByteArray())
            return ivGen.toHex() + ":" + encrypted.toHex()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return ""
    }

    /**
     * Expects "ivHex:cipherHex". Without padding, the ciphertext must be a whole number of 16-byte
     * blocks. Tab characters are stripped from the plaintext, and any exception, including a
     * missing ":" part, yields null.
     */
    private fun decrypt(barcode: String, secretKey: String): String? {
        try {
            val ticket = barcode.split(":")
            val iv = IvParameterSpec(ticket[0].decodeHex())
            val cipherText = ticket[1].decodeHex()
            val skeySpec = SecretKeySpec(secretKey.toByteArray(), "AES")
            val cipher = Cipher.getInstance("AES/CBC/NoPadding")
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, iv)

            var plainText = cipher.doFinal(cipherText)
            print(plainText)

            return String(plainText).replace("\t", "")
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return null
    }

    /**
     * Masking with 0xff turns signed bytes into 0..255 before two-digit lower-case hex: -1 becomes
     * "ff" and 10 becomes "0a".
     */
    fun ByteArray.toHex() = joinToString("") { it.toInt().and(0xff).toString(16).padStart(2, '0') }
    /**
     * Odd-length input fails the check with IllegalStateException; "0aff" decodes to bytes 10 and
     * -1.
     */
    fun String.decodeHex(): ByteArray {
        check(length % 2 == 0) { "Must have an even length" }

        return chunked(2).map { it.toInt(16).toByte() }.toByteArray()
    }

    /**
     * Bottom-anchored confirmation for taking back a transferred ticket, with the recipient's name
     * in bold. It cannot be dismissed by back or outside taps, so one of its two buttons must be
     * pressed; accept closes it and calls deleteTransfer.
     */
    private fun alertDelete(): Dialog {
        // creating a dialog for alert.
        val dialog = Dialog(requireContext())

        // setting content of alert box on below line.
        dialog.setContentView(R.layout.alert_recover_ticket)
        // set transparent background for alert dialog.
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        // set width and height of dialog.
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.window?.setGravity(Gravity.BOTTOM)
        val name = ticket.transferTo
        // setting confirmation text with the recipient in bold on below line.
        val completeText = getString(R.string.confirmation_recover_ticket, name)
        val spannableString = SpannableString(completeText)

        val startIndex = completeText.indexOf(name.toString())
        val endIndex = startIndex + name.toString().length

        spannableString.setSpan(StyleSpan(Typeface.BOLD), startIndex, endIndex, 0)

        dialog.findViewById<TextView>(R.id.tvConfirmation).setText(spannableString)

        // on below line setting cancel button on click listener.
        dialog.findViewById<MaterialButton>(R.id.btnCancel).setOnClickListener {
            dialog.dismiss()

        }
        dialog.findViewById<TextView>(R.id.btnAcept).setOnClickListener {
            dialog.dismiss()
            deleteTransfer()
        }
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()

        return dialog
    }

    /**
     * Shows a loading screen while the transfer is undone. An error opens AlertError, and success
     * reveals the activity's success layout and reloads orders after two seconds; if a response
     * carries both fields, both paths run.
     */
    fun deleteTransfer() {
        val dialog = LoadingScreen.getInstance(getString(R.string.recovered_ticket))
        dialog.show(parentFragmentManager, "")
        accountViewModel.deleteTransfer(
            ticket.seatID,
            event.id, ticket.purchaseID ,
            order!!.resale,

            ) { responseDeleteTransfer ->
            dialog.dismiss()
            responseDeleteTransfer.error?.let {
                AlertError(it.toString())
            }
            responseDeleteTransfer.response?.let {
                activity?.findViewById<View>(R.id.succeslayout)?.run {
                    visibility = View.VISIBLE
                }
                // Guards getOrders so it runs at most once for this timer.
                var finished = false
                // After showing the success layout, reload the orders once
                timerfinish = object : CountDownTimer(2000, 1000) {
                    override fun onTick(millisUntilFinished: Long) {
                    }

                    override fun onFinish() {
                        if (!finished) {
                            finished = true
                            getOrders()
                        }
                    }
                }
                timerfinish?.start()
            }

        }

    }

    /**
     * Shows the activity's refresh spinner while orders reload, then closes the activity with
     * RESULT_OK; the callback result itself is not inspected.
     */
    internal fun getOrders() {
        activity?.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)?.run {
            isRefreshing = true
        }
        viewModel.getOrdersAccount { handlerGetOrders ->
            activity?.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)?.run {
                isRefreshing = false
            }
            finishFragment()
        }
    }

    /**
     * Reuses the recover-ticket layout as an error box: the title is replaced, cancel is hidden
     * and accept only closes it. Like alertDelete, it cannot be cancelled by back or outside taps.
     */
    fun AlertError(message: String): Dialog {
        // creating a dialog for alert.
        val dialog = Dialog(requireContext())

        // setting content of alert box on below line.
        dialog.setContentView(R.layout.alert_recover_ticket)
        // set transparent background for alert dialog.
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        // set width and height of dialog.
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.window?.setGravity(Gravity.BOTTOM)

        dialog.findViewById<TextView>(R.id.tvRecoverTicket).setText(getString(R.string.text_view_sorry))
        dialog.findViewById<TextView>(R.id.tvConfirmation).setText(message)

        dialog.findViewById<TextView>(R.id.btnCancel).visibility = View.GONE
        // on below line setting ok button on click listener.
        dialog.findViewById<TextView>(R.id.btnAcept).run {
            text = this@TicketFragment.getString(R.string.accept)
            setTextColor(this@TicketFragment.resources.getColor(R.color.bm_danger))
            backgroundTintList = ColorStateList.valueOf(Color.WHITE)
            setOnClickListener {
                dialog.dismiss()
            }
        }

        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
        return dialog
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A completed transfer closes the screen with RESULT_OK so the caller can refresh.
        if (requestCode == REQUEST_TRANSFER && resultCode == Activity.RESULT_OK) {
            finishFragment()
        }
        // Every wallet save result is only logged; the screen state is unchanged.
        if (requestCode == ADD_TO_GOOGLE_WALLET_REQUEST_CODE) {
            when (resultCode) {
                Activity.RESULT_OK ->
                    Log.i("TicketFragment", "RESULT_OK")

                Activity.RESULT_CANCELED -> {
                    // The user canceled the operation.
                    Log.i("TicketFragment", "RESULT_CANCELED")
                }

                // Save error reported by the Pay API
                2 ->
                    data?.let {
                        Log.i(
                            "TicketFragment",
                            data.getStringExtra("extra_api_error_message").toString(),
                        )
                    }

                else -> {
                    // Handle unexpected (non-API) exceptions.
                    Log.i("TicketFragment", "unexpected (non-API) exception")

                }
            }
        }
    }

    /**
     * Timers and the animator are stopped before the binding is cleared, because their callbacks
     * write to binding views and would throw once it is null.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        timer?.cancel()
        timerprogress?.cancel()
        timerfinish?.cancel()
        sphereAnimator?.cancel()
        sphereAnimator = null
        _binding = null
    }

    /**
     * Does nothing when the fragment is no longer attached to an activity.
     */
    fun finishFragment() {
        activity?.let {
            it.setResult(Activity.RESULT_OK)
            it.finish()
        }
    }

    companion object {
        const val ORDER_ID = "ORDER_ID"
        const val ARG_TICKET = "TICKET"
        const val ARG_EVENT = "EVENT"
        const val ARG_SEAT = "SEAT"

        /**
         * Packs the order id, ticket, event and seat into the arguments read by the delegates
         * above.
         */
        @JvmStatic
        fun newInstance(
            orderId: Int,
            ticket: UserEventsTickets,
            event: UserEvents,
            seat: UserSeats,
        ): TicketFragment = TicketFragment().withArguments(
            ORDER_ID to orderId,
            ARG_TICKET to ticket,
            ARG_EVENT to event,
            ARG_SEAT to seat,
        )
    }

    /**
     * Dynamic means the barcode has the "iv:cipher" shape decrypt expects and the event config has
     * a non-null seed.
     */
    private fun isDynamicCode(ticket: UserEventsTickets): Boolean {
            if (ticket.barcode.toString().contains(":")) {
                event.ticketConfig?.let { ticketConfig ->
                    ticketConfig.seed?.let { return true }
                }
            }
            return false
    }

    private fun showAddToGoogleWalletButton(ticket: UserEventsTickets): Boolean {
        // The wallet button needs a static code, a reached release time, no transfer in or out, an
        // unexpired event and a team other than the one excluded here.
        return !isDynamicCode(ticket) && hasAValidReleaseDate(event) && !TicketValidationHelper.wasTransferred(ticket) && !TicketValidationHelper.wasReceived(ticket) && !TicketValidationHelper.eventIsExpired(event) && !TeamLogicHelpers.isChivas(event.teamID)

    }

    private fun fetchCanUseGoogleWalletApi() {
        // Request type 2: saving passes as JWT
        val task = walletClient.getPayApiAvailabilityStatus(
            2,
        )
        // Only AVAILABLE can show the button; other statuses keep what configWallet set, and a
        // failure hides it. `_binding?` covers results that arrive after the view is destroyed.
        task.addOnSuccessListener { status ->
            if (status != null) {
                when (status) {
                    PayApiAvailabilityStatus.AVAILABLE -> {
                        if (showAddToGoogleWalletButton(ticket)) {
                            _binding?.clGoogleWallet?.visibility = View.VISIBLE
                        }
                    }
                }
            }
        }.addOnFailureListener {
            _binding?.clGoogleWallet?.visibility = View.GONE
        }
    }

    private fun shouldLockScreenShots(event: UserEvents, ticket: UserEventsTickets): Boolean {
        // Same conditions that turn on FLAG_SECURE in onViewCreated.
        return TeamLogicHelpers.shouldLockSS(event.teamID) || isDynamicCode(ticket)
    }

    //**** POP UP OVERMENU FUNCTIONS ****//
    private fun showPopUp() {
        // Builds the overflow menu as a bottom dialog with its own binding, which shadows the
        // fragment's binding inside this method. Season-pass transfer is always hidden. Details
        // opens only for orders whose first event has tickets, and transfer appears only for the
        // owner or for tickets that allow multiple transfers.
        val builder = Dialog(requireContext())
        val binding = PopUpPurchaseBinding.inflate(layoutInflater)
        builder.setContentView(binding.root)


        builder.window?.setBackgroundDrawableResource(android.R.color.transparent)
        builder.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        builder.window?.setGravity(Gravity.BOTTOM)

        binding.llTransferSeassonPass.isVisible = false
        binding.vTransfer.isVisible = false

        binding.ivCancel.setOnClickListener {
            builder.dismiss()
        }

        binding.llDetails.setOnClickListener {
            if (order!!.events.isNotEmpty() && order!!.events[0].tickets.isNotEmpty()) {
                PurchaseDetailActivity.starts(requireContext(), order!!.id)
            }
            builder.dismiss()
        }
        // Owners and holders of multi-transfer tickets both see the transfer entry.
        if (TicketValidationHelper.isOwner(order!!) || TicketValidationHelper.hasTicketMultiTransfer(ticket)) {
            binding.llTransfer.visibility = View.VISIBLE
            binding.llTransfer.setOnClickListener {
                if (order!!.events.isNotEmpty()) {
                    // A ticket that already has a recipient cannot be transferred again, so an
                    // error dialog is shown instead.
                    if (validateTransfer()) {
                        // Starts the transfer component for a result under REQUEST_TRANSFER;
                        // `isMultipleTransferActive` is true only for a non-owner holding a
                        // multi-transfer ticket.
                        startActivityForResult(
                            Intent(
                                requireContext(),
                                TransferFragment::class.java,
                            )
                                .putExtra("seatID", ticket.seatID)
                                .putExtra("seatsID", ticket.seatID)
                                .putExtra("count", 1)
                                .putExtra("eventID", event.id)
                                .putExtra("purchaseID", ticket.purchaseID)
                                .putExtra("resale", order!!.resale)
                                .putExtra("order_id", order!!.id)
                                .putExtra(
                                    "isMultipleTransferActive",
                                    !TicketValidationHelper.isOwner(order!!) && TicketValidationHelper.hasTicketMultiTransfer(
                                        ticket,
                                    ),
                                ),
                            REQUEST_TRANSFER,
                        )
                    } else {
                        AlertError(getString(R.string.error_ticket_already_transferred))
                    }

                }
                builder.dismiss()
            }
        } else {
            binding.llTransfer.visibility = View.GONE
        }

        builder.show()
    }

    /**
     * Returns true when there is no event, no ticketConfig or no release date. Otherwise it
     * compares the current epoch seconds with the release date: a release of 1000 gives false at
     * 999 and true at 1000.
     */
    private fun hasAValidReleaseDate(event: UserEvents?): Boolean {
        val actualTimestamp = System.currentTimeMillis() / 1000

        if (event != null) {
            event.ticketConfig?.releaseDate?.let {
                if (actualTimestamp >= it.toLong()) {
                    return true
                } else {
                    return false
                }
            }
        }

        return true
    }

    private fun getStairsName(event: UserEvents): String {
        // Empty when the metadata is null or has no "stairs_name" entry, which makes initUI use
        // the default ladder label.
        return event.metadata?.find { it.key == "stairs_name" }?.let {
            it.value
        } ?: ""
    }

    private fun shouldDisplaySeatName(event: UserEvents): Boolean {
        // Key and value are compared case-insensitively, so "TRUE" also enables the seat name.
        return event.metadata?.find { it.key?.lowercase() == "should_display_seat_extra_name" && it.value?.lowercase() == "true" } != null
    }

    private fun metadataRow(event: UserEvents): Boolean {
        // The "split_seat" flag ("true" in any case) makes setupSeatInformation split the seat
        // code into two values.
        return event.metadata?.find { it.key?.lowercase() == "split_seat" && it.value?.lowercase() == "true" } != null
    }

    private fun setupSeatInformation() {
        if (metadataRow(order!!.event)) {
            // Show both seat and row
            binding.tvRow.visibility = View.VISIBLE
            binding.textViewRow.visibility = View.VISIBLE
            
            // Split seatCode on "-": first part under the row label, second under the seat label
            val seatCode = ticket.seatCode
            // "12-5" puts "12" in tvSeat under the row label and "5" in tvRow under the seat
            // label, because the two labels are swapped here. "12" without a dash gives tvSeat
            // "12" and an empty tvRow.
            if (seatCode != null) {
                try {
                    val parts = seatCode.split("-")
                    binding.tvSeat.text = parts.getOrNull(0) ?: seatCode
                    binding.textSeat.text = getString(R.string.row)
                    binding.textViewRow.text = getString(R.string.seat)
                    binding.tvRow.text = parts.getOrNull(1) ?: ""
                } catch (e: Exception) {
                    binding.tvSeat.text = seatCode
                   binding.tvRow.text = ""
                }
            } else {
                binding.tvSeat.text = ""
                binding.tvRow.text = ""
            }
        } else {
            // Show only seat
            binding.tvRow.visibility = View.GONE
            binding.textViewRow.visibility = View.GONE
            // Without the flag, the whole seat code is shown and a null code shows as empty.
            binding.tvSeat.text = ticket.seatCode ?: ""
        }
    }
}
