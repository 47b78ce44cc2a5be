/*
 * Shows one seat of a season-pass order as a card that flips, with that seat's entry code below
 * it. onViewCreated asks ordersViewModel for the order and, on each non-null emission of
 * selectedOrder, stores it in order and runs setupView, initialState, initUI and initListeners in
 * that order; a null emission finishes the activity. initQRState chooses one code state for the
 * seat's ticket. For dynamic codes, setQrCode decrypts the stored barcode, re-encrypts it with a
 * corrected timestamp, and starts two CountDownTimers: one rotates the code and one drives the
 * progress bar. configureBarcode draws whatever qrBarcode holds, while popups handle details,
 * transfers, the secondary market and recovering a transferred ticket.
 */
package com.sollezo.core.ui.orders.abono

import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.LinearInterpolator
import android.widget.CheckBox
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.view.doOnLayout
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.sollezo.core.R
import com.sollezo.core.databinding.FragmentAbonoTicketBinding
import com.sollezo.core.extensions.argument
import com.sollezo.core.extensions.dp_i
import com.sollezo.core.extensions.showBarcode
import com.sollezo.core.extensions.withArguments
import com.sollezo.core.helpers.TeamLogicHelpers
import com.sollezo.core.helpers.TicketValidationHelper
import com.sollezo.core.helpers.toModel
import com.sollezo.core.models.EventTicketConfig
import com.sollezo.core.models.UserEvents
import com.sollezo.core.models.UserOrders
import com.sollezo.core.ui.orders.abono.recyclerviews.AbonoPaginationRecyclerView
import com.sollezo.core.ui.orders.tickets.PurchaseDetailActivity
import com.sollezo.core.ui.orders.tickets.TicketDetailsActivity
import com.sollezo.core.ui.orders.tickets.TransferFragment
import com.sollezo.core.utils.dpToPx
import com.sollezo.core.utils.setDeviceBrightness
import com.sollezo.core.viewmodels.AccountViewModel
import com.sollezo.core.viewmodels.LoadingScreen
import com.sollezo.core.viewmodels.UserOrdersViewModel
import com.bumptech.glide.Glide
import com.google.android.material.card.MaterialCardView
import com.google.zxing.BarcodeFormat
import java.security.SecureRandom
import java.text.SimpleDateFormat
import java.util.Locale
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * Build it through newInstance so that the four arguments read by the argument delegates are
 * present. The view binding exists only between onCreateView and onDestroyView, so later callbacks
 * must check _binding.
 */
class AbonoTicketFragment : Fragment() {
    private var _binding: FragmentAbonoTicketBinding? = null
    /**
     * Throws a NullPointerException after onDestroyView. For that reason, timer ticks, layout
     * callbacks and configureBarcode read _binding instead.
     */
    private val binding: FragmentAbonoTicketBinding get() = _binding!!

    /**
     * Read through the argument delegate under ORDER_ID, which is the same key newInstance stores
     * it under.
     */
    private val orderId by argument<Int>(ORDER_ID)
    /**
     * Set from each non-null selectedOrder emission. Most methods dereference it with !!, so they
     * may only run after the first emission.
     */
    private var order: UserOrders? = null

    /**
     * The event whose tickets are matched to the shown seat by seatID. It is kept apart from
     * order.event, which supplies the metadata and ids.
     */
    private val selectedEvent by argument<UserEvents>(ARG_SELECTED_EVENT)
    private val accountViewModel: AccountViewModel by sharedViewModel()

    /**
     * Copied from noMoreEventsArg on every emission, before initQRState reads it.
     */
    private var noMoreEvents = false
    private val noMoreEventsArg by argument<Boolean>(ARG_NO_MORE_EVENTS)
    /**
     * Position of the shown seat in order.seats. initUI, setCardUI, initQRState and setQrCode
     * index seats with it directly, so an out-of-range value throws there. getCardInfoUI and the
     * popups use fallbacks instead.
     */
    private val indexTicket by argument<Int>(ARG_INDEX_TICKET)

    private val ordersViewModel: UserOrdersViewModel by activityViewModels()
    /**
     * timer rotates the dynamic code, timerprogress moves the progress bar once a second, and
     * timerfinish waits after a ticket is recovered. onDestroyView cancels all three because their
     * callbacks touch the views.
     */
    private var timer: CountDownTimer? = null
    private var timerprogress: CountDownTimer? = null
    private var timerfinish: CountDownTimer? = null
    /**
     * Kept so that setAnimations can stop the previous loop before starting a new one, and so that
     * onDestroyView can stop the current loop.
     */
    private var circleAnim: ObjectAnimator? = null

    /**
     * Assigned only inside the let block in initialState. getCardInfoUI returns a non-null
     * CardInfoUI on every path, so the adapter exists before it is set on rvPagination.
     */
    private lateinit var paginatorAdapter: AbonoPaginationRecyclerView

    /**
     * Set in initialState and read by setCardUI, goToAchievementsActivity and the pager. This is
     * why initialState must run before initUI.
     */
    private lateinit var cardInfoUI: CardInfoUI
    private var currentProgress = 0

    /**
     * Supplies the 16 random IV bytes that generateIv produces for each encryptTicket call.
     */
    private val secureRandom = SecureRandom()
    /**
     * The text configureBarcode renders into ivQrCode. While it is empty, configureBarcode only
     * adjusts constraints and leaves the current image in place.
     */
    var qrBarcode: String = ""
    /**
     * Set to bcdFormat in initialState. configureBarcode switches on it, so calling
     * configureBarcode before initialState throws UninitializedPropertyAccessException.
     */
    private lateinit var barcodeFormat: BarcodeFormat
    /**
     * Recomputed at the end of each initQRState call. showPopUpMoreOptions hides the transfer row
     * while it is false.
     */
    private var shouldShowTransfer = true
    private val bcdFormat = BarcodeFormat.QR_CODE

    /**
     * Both sets are loaded in initialState and retargeted on every flip, so the same two animators
     * serve both flip directions.
     */
    private lateinit var frontCardAnim: AnimatorSet
    private lateinit var backCardAnim: AnimatorSet
    private var cardIsTurned: Boolean = false

    companion object {
        /**
         * Packs the four values under the keys the argument delegates read. A key mismatch would
         * leave a delegate without its value.
         */
        @JvmStatic
        fun newInstance(
            orderid: Int,
            selectedEvent: UserEvents,
            noMoreEvents: Boolean,
            indexTicket: Int
        ): AbonoTicketFragment {
            return AbonoTicketFragment().withArguments(
                ORDER_ID to orderid,
                ARG_SELECTED_EVENT to selectedEvent,
                ARG_NO_MORE_EVENTS to noMoreEvents,
                ARG_INDEX_TICKET to indexTicket
            )
        }

        const val ORDER_ID = "ORDER_ID"
        private const val ARG_SELECTED_EVENT = "ARG_SELECTED_EVENT"
        private const val ARG_NO_MORE_EVENTS = "ARG_NO_MORE_EVENTS"
        private const val ARG_INDEX_TICKET = "ARG_INDEX_TICKET"
        /**
         * Passed as the request code to both TransferFragment.start calls in the options popup.
         */
        const val REQUEST_TRANSFER = 11
        private const val URL_SECONDARY_MARKET = "https://tickets.example/rentar/asiento"
    }

    /**
     * Length of one code cycle. setQrCode overwrites it from ticketConfig.rotation with a positive
     * value, so the modulo and division in timerprogress never see zero.
     */
    private var rotationMs: Long = 30_000L

    /**
     * Wall-clock start of the current code cycle. setQrCode and every rotation tick reset it, and
     * timerprogress measures elapsed time from it.
     */
    var cycleStartAtMs: Long = 0L

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentAbonoTicketBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Stops everything whose callbacks would touch the views after they are gone, then drops the
     * binding.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        timer?.cancel()
        timerprogress?.cancel()
        timerfinish?.cancel()

        // The animator sets are loaded only after the first order emission, which may not arrive
        // before the view is destroyed.
        if (::frontCardAnim.isInitialized) frontCardAnim.cancel()
        if (::backCardAnim.isInitialized) backCardAnim.cancel()
        circleAnim?.cancel()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // isForceDarkAllowed exists from API 29 on. Turning it off keeps system force-dark from
        // recoloring the card colors taken from metadata.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            view.isForceDarkAllowed = false
        }

        // Every emission reruns the full setup, including animators, timers and listeners. Each
        // step must therefore tolerate being repeated, which is why setAnimations and setQrCode
        // cancel what ran before.
        ordersViewModel.getOrderById(orderId)
        ordersViewModel.selectedOrder.observe(viewLifecycleOwner) {
            // Without an order there is nothing to show, so the hosting activity closes.
            if (it == null) {
                requireActivity().finish()
                return@observe
            } else {
                order = it.toModel()
            }
            noMoreEvents = noMoreEventsArg
            setupView()
            initialState()
            initUI()
            initListeners()
        }
    }

    /**
     * FLAG_SECURE is set on the activity's window rather than on this view. It keeps the whole
     * window out of screenshots and off non-secure displays.
     */
    private fun setupView() {
        setAnimations()
        requireActivity().window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
    }

    /**
     * Must precede initUI: it provides barcodeFormat, cardInfoUI, the pager adapter and both flip
     * animators.
     */
    private fun initialState() {
        barcodeFormat = bcdFormat

        currentProgress = 0

        getCardInfoUI()?.let {
            cardInfoUI = it
            // The pager gets the seat count, the shown index and the active color taken from
            // metadata.
            paginatorAdapter = AbonoPaginationRecyclerView(
                order!!.seats.size,
                indexTicket,
                cardInfoUI.ticketActiveColor
            )
        }
        binding.rvPagination.adapter = paginatorAdapter

        // Loaded with the application context, so the animators hold no reference to the activity
        // until setTarget assigns views.
        frontCardAnim = AnimatorInflater.loadAnimator(
            requireActivity().applicationContext,
            R.animator.digital_seasson_card_front_animator
        ) as AnimatorSet
        backCardAnim = AnimatorInflater.loadAnimator(
            requireActivity().applicationContext,
            R.animator.digital_seasson_card_back_animator
        ) as AnimatorSet
    }

    /**
     * Picks the seat at indexTicket if it is in range, otherwise the first seat, or null when
     * seats is empty. With 3 seats and indexTicket 5, for example, it uses seats[0]. Each metadata
     * value is taken from the first entry with a matching key, and the seat label is the first
     * extra whose lowercased key contains "name", such as "SeatName".
     */
    private fun getCardInfoUI(): CardInfoUI? {
        val seat = if (indexTicket in 0..<order!!.seats.size) {
            order!!.seats[indexTicket]
        } else {
            order!!.seats.firstOrNull()
        }

        // Without metadata every field takes its default, so the card and pager are still set up.
        return order!!.event.metadata.orEmpty().let { metadata ->
            val bgColor = metadata.firstOrNull { it.key == "digital_pass_bg_color" }?.value
                ?: "#22d3ee"
            val chipBgColor = metadata.firstOrNull { it.key == "digital_pass_chip_color" }?.value
                ?: "#22d3ee"
            // Reads the same key as bgColor, so the pager's active color always equals the card
            // background.
            val ticketActiveColor =
                metadata.firstOrNull { it.key == "digital_pass_bg_color" }?.value ?: "#22d3ee"
            val name = metadata.firstOrNull { it.key == "digital_pass_season" }?.value ?: "-"
            val userName = metadata.firstOrNull { it.key == "digital_pass_name" }?.value ?: "-"
            val stairsName = metadata.firstOrNull { it.key == "stairs_name" }?.value ?: ""
            val expirancy = metadata.firstOrNull { it.key == "digital_pass_expiration" }?.value
                ?: "-"
            val imageUrl = metadata.firstOrNull { it.key == "digital_pass_image_url" }?.value ?: ""
            // Kept as text. setCardUI compares it exactly with "false", so any other value, even
            // "False" or "0", turns on seat splitting.
            val splitedSeat = metadata.firstOrNull { it.key == "split_seat" }?.value ?: "false"

            CardInfoUI(
                bgColor,
                chipBgColor,
                ticketActiveColor,
                name,
                userName,
                seat?.extras?.firstOrNull { it.key?.lowercase(Locale.ROOT)?.contains("name") == true }?.value
                    ?: "",
                expirancy,
                imageUrl,
                splitedSeat,
                stairsName
            )
        }
    }

    /**
     * Indexes seats without a range check, unlike getCardInfoUI. setCardUI must run before
     * initQRState because initQRState can overwrite tvBarcode and the code image that setCardUI
     * sets.
     */
    private fun initUI() {
        val seat = order!!.seats[indexTicket]

        with(binding) {
            tvEventName.text = selectedEvent.name
            tvDate.text = formattDate(selectedEvent.dateString.toString())
            tvPurchaseNumber.text = "N° ${order!!.id}"

            tvAgeRestriction.isVisible =
                TeamLogicHelpers.isChivas(order!!.event.teamID)

            setCardUI()
            initQRState(selectedEvent)

            // The value is scaled by screen density so the perspective of the flip rotation looks
            // the same on every density. Without it, the card can appear distorted while it turns.
            wrapperCard.cameraDistance =
                22000 * requireActivity().applicationContext.resources.displayMetrics.density
            wrapperCardBack.cameraDistance =
                22000 * requireActivity().applicationContext.resources.displayMetrics.density

            // The back face starts fully transparent, so only the front shows until the first
            // flip.
            wrapperCardBack.alpha = 0f

            // Each wrapper shows only when its ranking part exists. The values fall back to "0"
            // when the part is missing.
            achievementsWrapper.isVisible = seat.ranking?.stars != null
            attendanceWrapper.isVisible = seat.ranking?.access != null
            tvPositionValue.text = (seat.ranking?.stars?.position ?: "0").toString()
            tvAchievementsValue.text = (seat.ranking?.stars?.stars ?: "0").toString()

            val attendance = seat.ranking?.access?.attendance
            val totalEvents = seat.ranking?.access?.totalEvents
            // The guard on totalEvents avoids division by zero. Integer division truncates, so 7
            // of 9 events gives 700 / 9 = 77%.
            if (attendance != null && totalEvents != null && totalEvents > 0) {
                val percent = (attendance * 100) / totalEvents
                tvAttendanceValue.text = "$percent%"
                tvAttendanceDescription.text = getString(R.string.attendance_percentage_description, percent)
                progressBarAttendance.progress = percent
            } else {
                tvAttendanceValue.text = "—"
                tvAttendanceDescription.text = getString(R.string.attendance_no_data)
                progressBarAttendance.progress = 0
            }
        }
    }

    /**
     * Finds the ticket for the shown seat by seatID. For section, zone and seat code it prefers
     * the ticket's value, then the seat's, then an empty string. Empty parts are dropped from the
     * texts it builds.
     */
    private fun setCardUI() {
        val event = selectedEvent
        val seat = order!!.seats[indexTicket]
        val ticket = event.tickets.firstOrNull { it.seatID == seat.id }

        val access =
            ticket?.access.takeUnless { it.isNullOrEmpty() }?.let { getString(R.string.access_digital_pass, it) } ?: ""
        var seatCode = ticket?.seatCode ?: seat.seatCode ?: ""
        val sectionText = ticket?.section ?: seat.section ?: ""
        val zoneText = ticket?.zone ?: seat.zone ?: ""
        // The stairs text uses the two-argument format only when metadata supplied a stairs name.
        val stairsText = ticket?.stairs.takeUnless { it.isNullOrEmpty() }?.let {
            if (cardInfoUI.stairsName.isNotEmpty()) {
                getString(R.string.stairs2args_digital_pass, cardInfoUI.stairsName, it)
            } else {
                getString(R.string.stairs_digital_pass, it)
            }
        } ?: ""
        // With splitting on, seatCode is split on "-". The first part becomes the row text and the
        // second replaces seatCode, so "A-12" gives row "A" and seat "12". A code with no dash,
        // such as "15", keeps seat "15" and also gives row "15". Any exception yields no row.
        val row =
            if (cardInfoUI.splitSeat == "false") {
                ""
            } else {
                try {
                    (seatCode.split("-")).let {
                        it.getOrNull(1)?.let { code -> seatCode = code }
                        getString(R.string.row_digital_pass, it.getOrNull(0))
                    }
                } catch (e: Exception) {
                    ""
                }
            }
        with(binding) {
            // A color that Color.parseColor rejects is only logged, and the card keeps the color
            // from its layout.
            setCardBackgroundColor(
                wrapperCard,
                cardInfoUI.bgColor ?: "#FFA300"
            )
            setCardBackgroundColor(
                cardChip,
                cardInfoUI.chipBgColor ?: "#FFB900"
            )
            // Uses the metadata image URL unless it is empty or the literal text "null". In either
            // of those cases the bundled drawable is loaded.
            Glide.with(this@AbonoTicketFragment)
                .load(
                    if (cardInfoUI.imageUri.isNotEmpty()) {
                        if (cardInfoUI.imageUri != "null") {
                            cardInfoUI.imageUri
                        } else {
                            R.drawable.demo_card_tigres_back
                        }
                    } else {
                        R.drawable.demo_card_tigres_back
                    },
                )
                .into(ivWrapperCardBack)
            tvSeasson.text = cardInfoUI.expiracy
            tvPassName.text = cardInfoUI.name
            tvSectionTop.text =
                if (zoneText.isNotEmpty()) getString(R.string.zone_digital_pass, zoneText) else ""
            val seatText =
                if (seatCode.isNotEmpty()) getString(R.string.seat_digital_pass, seatCode) else ""
            // Section and access are joined with a blank line when both exist. Otherwise whichever
            // one exists is shown, or nothing.
            tvSectionBottom.text =
                when {
                    sectionText.isEmpty() && access.isEmpty() -> ""
                    sectionText.isNotEmpty() && access.isEmpty() -> getString(R.string.section_digital_pass, sectionText)
                    sectionText.isNotEmpty() && access.isNotEmpty() -> getString(R.string.section_digital_pass, sectionText) + "\n\n" + access
                    else -> access
                }
            // Joins the non-empty parts in the order row, seat, stairs, separated by blank lines.
            // For example, row "A", no seat and stairs "S" give "A\n\nS".
            tvAccess.text =
                if (stairsText.isNotEmpty() || row.isNotEmpty() || seatText.isNotEmpty()) {
                    when {
                        stairsText.isEmpty() && row.isEmpty() -> seatText
                        stairsText.isEmpty() && seatText.isEmpty() -> row
                        row.isEmpty() && seatText.isEmpty() -> stairsText
                        stairsText.isEmpty() -> "$row\n\n$seatText"
                        row.isEmpty() -> "$seatText\n\n$stairsText"
                        seatText.isEmpty() -> "$row\n\n$stairsText"
                        else -> "$row\n\n$seatText\n\n$stairsText"
                    }
                } else {
                    ""
                }


            tvUserName.text = cardInfoUI.userName
            // Without a barcode, a placeholder text and the hidden-eye icon replace the code.
            // initQRState, which runs next, may overwrite both.
            if (!ticket?.barcode.isNullOrEmpty()) {
                tvBarcode.text = ticket?.barcode
            } else {
                tvBarcode.text = getString(R.string.no_tickets_for_event_es)
                ivQrCode.setImageResource(R.drawable.ic_eye_hidden)
                progressBar.isVisible = false
                progressBar.visibility = View.GONE
            }
        }
    }

    /**
     * Runs on every emission; setting a click listener again replaces the previous one.
     */
    private fun initListeners() {
        binding.btnBack.setOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        binding.ivMore.setOnClickListener { showPopUpMoreOptions() }
        // The front chip turns front to back and the back chip turns back to front, so each face's
        // chip flips away from that face.
        binding.cardChip.setOnClickListener {
            flipCard(binding.wrapperCard, binding.wrapperCardBack)
        }
        binding.cardChipBack.setOnClickListener {
            flipCard(binding.wrapperCardBack, binding.wrapperCard)
        }
        binding.achievementsWrapper.setOnClickListener {
            goToAchievementsActivity("POSITION")
        }
        binding.attendanceWrapper.setOnClickListener {
            goToAchievementsActivity("ATTENDANCE")
        }
    }

    /**
     * Retargets the shared sets before starting them. A flip started mid-animation restarts both
     * sets on the new targets.
     */
    private fun flipCard(front: View, back: View) {
        frontCardAnim.setTarget(front)
        backCardAnim.setTarget(back)

        cardIsTurned = !cardIsTurned

        frontCardAnim.start()
        backCardAnim.start()
    }

    /**
     * The type string chooses which view the achievements screen opens with. The event name falls
     * back to the pass name from metadata.
     */
    private fun goToAchievementsActivity(typeAchievement: String) {
        AchievementsActivity.newInstance(
            requireActivity(),
            order!!.events,
            typeAchievement,
            order!!.id,
            order!!.seats[indexTicket].id,
            AchievementsSeassonPass(
                order!!.event.name ?: cardInfoUI.name,
                cardInfoUI.userName
            ))
    }

    /**
     * When metadata exists but lacks the key, toString turns the missing value into the text
     * "null", which parseColor rejects. The catch logs this and the circle keeps its layout color.
     * The "#FFA300" fallback applies only when metadata itself is null.
     */
    private fun setBGCircle() {
        val bgCircleStr =
            order!!.event.metadata?.let { metadata ->
                metadata.find { it.key == "moving_circle_color" }?.value.toString()
            }
        try {
            val color = Color.parseColor(
                bgCircleStr ?: "#FFA300"
            )
            binding.circleView.setCardBackgroundColor(color)
        } catch (exc: IllegalArgumentException) {
            exc.printStackTrace()
        }
    }

    /**
     * Slides circleView back and forth across qrWrapper, 800 ms each way, without end. With
     * qrWrapper 600 px wide and the circle 100 px wide, for example, translationX runs from 0 to
     * 500 and back.
     */
    private fun setAnimations() {
        // Each order emission starts a new animator, so the one from the last emission stops.
        circleAnim?.cancel()
        setBGCircle()
        // Returns when the view is gone. The local binding is also captured by the doOnLayout
        // callback.
        val binding = _binding ?: return
        val circle = binding.circleView
        // Before layout both widths are 0, which would give a travel of 0. In that case the
        // animator is built only after doOnLayout reports real sizes.
        if (circle.isLaidOut && !circle.isLayoutRequested) {
            val anim = ObjectAnimator.ofFloat(
                circle,
                "translationX",
                0f,
                (binding.qrWrapper.width - circle.width).toFloat()
            ).apply {
                duration = 800
                repeatCount = ValueAnimator.INFINITE
                repeatMode = ValueAnimator.REVERSE
                interpolator = LinearInterpolator()
            }
            circleAnim = anim
            anim.start()
        } else {
            circle.doOnLayout {
                val anim = ObjectAnimator.ofFloat(
                    circle,
                    "translationX",
                    0f,
                    (binding.qrWrapper.width - circle.width).toFloat()
                ).apply {
                    duration = 800
                    repeatCount = ValueAnimator.INFINITE
                    repeatMode = ValueAnimator.REVERSE
                    interpolator = LinearInterpolator()
                }
                circleAnim = anim
                anim.start()
            }
        }
    }

    /**
     * The order of the branches is the priority: no more events, then no ticket, transferred, not
     * yet released, dynamic, and finally static. The first branch that matches wins, so
     * noMoreEvents hides the code even when a valid ticket exists.
     */
    private fun initQRState(
        event: UserEvents
    ) {
        val seat = order!!.seats[indexTicket]
        val ticket = event.tickets.firstOrNull { it.seatID == seat.id }

        when {
            noMoreEvents -> {
                emptyTicketsView(getString(R.string.no_more_events_es))
            }

            ticket == null -> {
                emptyTicketsView(
                    getString(R.string.no_tickets_for_event_es),
                    true
                )
            }

            TicketValidationHelper.wasTransferred(ticket) -> {
                showTransferredUI()
            }

            // Before the release time, the code is hidden. The message differs depending on
            // whether the event uses dynamic codes.
            !validReleaseDate(event) -> {
                binding.tvBarcode.text = ticket.barcode
                setNotActiveMatchToday(TicketValidationHelper.isDynamicCode(selectedEvent))
            }

            // The dynamic code is shown only when ticketConfig exists. Without it, the progress
            // bar is visible but no code is drawn.
            TicketValidationHelper.isDynamicCode(event) -> {
                requireActivity().window.setDeviceBrightness()
                with(binding.progressBar) {
                    max = 100
                    isVisible = true
                    visibility = View.VISIBLE
                }
                binding.qrWrapper.isVisible = true
                binding.tvDate.isVisible = true
                binding.tvEventName.isVisible = true
                binding.tvBarcode.text = ticket.id.toString()
                event.ticketConfig?.let { setQrCode(it) }
            }

            else -> {
                requireActivity().window.setDeviceBrightness()
                binding.tvDate.isVisible = true
                binding.tvEventName.isVisible = true
                binding.tvBarcode.text = ticket.barcode
                qrBarcode = ticket.barcode.toString()
                binding.progressBar.isVisible = false
                binding.progressBar.visibility = View.GONE
            }
        }

        // Also runs for the not-released and no-more-events states. There it only applies the
        // constraints unless qrBarcode already holds text.
        if ((ticket != null) && !TicketValidationHelper.wasTransferred(ticket)) {
            configureBarcode()
        }

        // Transfer stays available only when a ticket exists for the seat and more events remain.
        shouldShowTransfer = !((ticket == null) || noMoreEvents)
    }

    /**
     * Both values are Unix seconds. A missing config or release date counts as released. The
     * comparison is strict, so with releaseDate 1000 and now 1000 the code stays hidden.
     */
    private fun validReleaseDate(event: UserEvents): Boolean {
        if (event.ticketConfig == null || event.ticketConfig?.releaseDate == null) {
            return true
        }

        val now = System.currentTimeMillis() / 1000

        return now > event.ticketConfig!!.releaseDate!!
    }

    /**
     * Builds a time-stamped code from the decrypted ticket barcode, then starts
     * the timers that rotate the code and advance the progress bar.
     */
    private fun setQrCode(ticketConfig: EventTicketConfig) {
        // Cancels the timers from an earlier order emission so that two rotations do not run at
        // once.
        timer?.cancel()
        timerprogress?.cancel()

        // tmstpDiff is added as a seconds offset to the clock time. kronosClock is used first,
        // with the device clock as the fallback if the call throws.
        val tmstpFromServer = order!!.tmstpDiff
        val currentTime =
            try {
                accountViewModel.kronosClock.getCurrentTimeMs() / 1000
            } catch (e: Exception) {
                System.currentTimeMillis() / 1000
            }

        val correctedTimestamp = currentTime + tmstpFromServer

        val seat = order!!.seats[indexTicket]
        val ticket = selectedEvent.tickets.firstOrNull { it.seatID == seat.id }
        if (ticket == null) {
            emptyTicketsView(
                getString(R.string.no_tickets_for_event_es),
                true
            )
            return
        }

        //se genera el índice a pathir del seed y la fecha de compra de boleto
        val index = (order!!.createdAt.toString() + ticketConfig.seed).substring(4, 36)

        // The key text is 32 characters: from index 4 up to 36 of createdAt joined with the seed.
        // A joined string shorter than 36 characters makes substring throw. decrypt returns null
        // on any failure, and setQrCode then stops without changing the code shown.
        val barcode = decrypt(ticket.barcode.toString(), index) ?: return

        // Keeps the text before the first "+", so "ABC+123" becomes "ABC".
        val realCode = barcode.split("+")[0]

        val encryptedstring = "$realCode+$correctedTimestamp"
        // The payload has the form realCode+seconds and is encrypted with the seed as key. A
        // failure yields "", which configureBarcode does not draw.
        qrBarcode = encryptTicket(encryptedstring, ticketConfig.seed)

        _binding?.tvBarcode?.text = ticket.id.toString()
        configureBarcode()

        _binding?.progressBar?.run {
            max = 100
            isVisible = true
            visibility = View.VISIBLE
        }

        //tiempo en que el código se recarga en segundos
        val rotationSec = ticketConfig.rotation?.takeIf { it > 0 } ?: 30
        // A missing, zero or negative rotation falls back to 30 s. A rotation of 45 gives 45000
        // ms.
        rotationMs = rotationSec * 1000L
        cycleStartAtMs = System.currentTimeMillis()

        // Long.MAX_VALUE as the total keeps the timer ticking for the life of the view.
        // CountDownTimer calls onTick right after start, and then every rotationMs. Ticks use the
        // device clock plus tmstpFromServer, not kronosClock.
        timer = object : CountDownTimer(Long.MAX_VALUE, rotationMs) {
            override fun onTick(millisUntilFinished: Long) {
                cycleStartAtMs = System.currentTimeMillis()
                qrBarcode = encryptTicket(
                    "$realCode+${System.currentTimeMillis() / 1000 + tmstpFromServer}",
                    ticketConfig.seed
                )
                configureBarcode()
            }

            override fun onFinish() {}
        }.apply { start() }
        // Recomputes the bar once a second from the time since cycleStartAtMs. With rotationMs
        // 30000, an elapsed time of 7500 ms gives 25%, and so does 37500 ms.
        timerprogress = object : CountDownTimer(Long.MAX_VALUE, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Ticks keep coming until onDestroyView cancels the timer, so a tick that arrives
                // without a view does nothing.
                val vb = _binding ?: return
                val elapsed = (System.currentTimeMillis() - cycleStartAtMs).coerceAtLeast(0L)
                val posMod = elapsed % rotationMs
                val p = ((posMod.toDouble() / rotationMs) * 100).toInt().coerceIn(0, 100)
                vb.progressBar.progress = p
            }

            override fun onFinish() {}
        }.also { it.start() }
    }

    private fun reload(code: String, seed: String) {
        val diff = order!!.tmstpDiff

        val encrypted = "$code+${System.currentTimeMillis() / 1000 + diff}"

        qrBarcode = encryptTicket(encrypted, seed)
        configureBarcode()
    }

    /**
     * When emptyTickets is true, the date and event name stay visible. In every case the progress
     * bar and age notice are hidden, and the code image shrinks to the 70-unit icon size passed to
     * dpToPx.
     */
    private fun emptyTicketsView(description: String, emptyTickets: Boolean = false) {
        binding.tvRecoverTicket.text = selectedEvent.name
        binding.tvDate.isVisible = emptyTickets
        binding.tvEventName.visibility = if (emptyTickets) View.VISIBLE else View.GONE
        binding.progressBar.isVisible = false
        binding.progressBar.visibility = View.GONE
        binding.tvBarcode.text = description
        binding.tvAgeRestriction.isVisible = false
        binding.ivQrCode.setImageResource(R.drawable.ic_eye_hidden)
        with(binding.ivQrCode.layoutParams) {
            width = dpToPx(70F, requireActivity())
            height = dpToPx(70F, requireActivity())
        }
    }

    /**
     * Opens a bottom-anchored options dialog. Each row's visibility is decided from the order and
     * the shown seat's ticket before show is called.
     */
    private fun showPopUpMoreOptions() {
        val dialog = Dialog(requireActivity())
        dialog.setContentView(R.layout.pop_up_digital_abono_options)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        dialog.window?.setGravity(Gravity.BOTTOM)

        val ivCancel = dialog.findViewById<ImageButton>(R.id.ivCancel)
        val llDetails = dialog.findViewById<LinearLayout>(R.id.llDetails)
        val llSecondaryMarket = dialog.findViewById<LinearLayout>(R.id.llSecondaryMarket)
        val llTransfer = dialog.findViewById<LinearLayout>(R.id.llTransfer)
        val llTransferPass = dialog.findViewById<LinearLayout>(R.id.llTransferPass)
        val vTransfer = dialog.findViewById<View>(R.id.vTransfer)
        val vTransferPass = dialog.findViewById<View>(R.id.vTransferPass)
        val vDetails = dialog.findViewById<View>(R.id.vDetails)

        // Shown only when the event's resale value is exactly 1.
        llSecondaryMarket.isVisible = hasSecondaryMarket(order!!.event)

        ivCancel.setOnClickListener { dialog.dismiss() }

        // Opens the purchase details only when the order has events, but the dialog is dismissed
        // in either case.
        llDetails.setOnClickListener {
            if (order!!.events.isNotEmpty()) {
                PurchaseDetailActivity.starts(
                    requireContext(),
                    order!!.id,
                )
            }
            dialog.dismiss()
        }

        llTransferPass.setOnClickListener {
            val seat = order!!.seats.getOrNull(indexTicket)
            val ticket = seat?.let {
                selectedEvent.tickets.firstOrNull { t -> t.seatID == it.id }
            }

            // Starts a single-seat transfer with isSeassonChangeOwner set. Nothing happens when
            // the shown seat has no ticket.
            ticket?.let {
                TransferFragment.start(
                    context = requireActivity(),
                    seatID = it.seatID,
                    seatsIDs = arrayOf(it.seatID),
                    count = 1,
                    eventID = order!!.event.id,
                    purchaseID = it.purchaseID,
                    resale = order!!.resale,
                    orderId = order!!.id,
                    isMultipleTransferActive = false,
                    requestCode = REQUEST_TRANSFER,
                    isSeassonChangeOwner = true
                )
            }
        }
        llTransferPass.isVisible = selectedEvent.tickets.isNotEmpty()
        vTransferPass.isVisible = selectedEvent.tickets.isNotEmpty()

        // The ticket is the one for the shown seat, as the transfer actions find it.
        val seatTicket = selectedEvent.tickets.firstOrNull { it.seatID == order!!.seats.getOrNull(indexTicket)?.id }
        // The transfer row is hidden when transfer is disabled, or when the user is not the owner
        // and the ticket lacks multi-transfer. An owner with shouldShowTransfer true always sees
        // it.
        if ((!TicketValidationHelper.isOwner(order!!) &&
                    seatTicket?.let(TicketValidationHelper::hasTicketMultiTransfer) != true)
            || !shouldShowTransfer) {
            vTransfer.isVisible = false
            llTransfer.isVisible = false
        } else {
            llTransfer.isVisible = true
            llTransfer.setOnClickListener {
                // Looks up the ticket in order.events by selectedEvent.id rather than in
                // selectedEvent itself. Multi-transfer is turned on only for a non-owner whose
                // ticket allows it.
                if (order!!.events.isNotEmpty()) {
                    order!!.events.find { it.id == selectedEvent.id }?.let { event ->
                        order!!.seats.getOrNull(indexTicket)?.let { seat ->
                            event.tickets.firstOrNull { it.seatID == seat.id }
                        }?.let { ticket ->
                            TransferFragment.start(
                                context = requireActivity(),
                                seatID = ticket.seatID,
                                seatsIDs = arrayOf(ticket.seatID),
                                count = 1,
                                eventID = event.id,
                                purchaseID = ticket.purchaseID,
                                resale = order!!.resale,
                                orderId = order!!.id,
                                isMultipleTransferActive = !getOrderOwner(order!!) && TicketValidationHelper.hasTicketMultiTransfer(ticket),
                                requestCode = REQUEST_TRANSFER
                            )
                        }
                    }
                }
                dialog.dismiss()
            }
        }

        llSecondaryMarket.setOnClickListener {
            goToSecondaryMarketWeb()
        }

        // The details divider is hidden only when both transfer rows are gone. isVisible = false
        // sets GONE, which is exactly what this check compares against.
        vDetails.isVisible = !(vTransfer.visibility == View.GONE && vTransferPass.visibility == View.GONE)
        dialog.show()
    }

    /**
     * Replaces the active-code panel with the sent panel. It bolds the first occurrence of the
     * recipient text in the formatted message.
     */
    private fun showTransferredUI() {
        binding.clTicketSent.isVisible = true
        binding.clCodeActive.isVisible = false
        binding.circleView.isVisible = false
        binding.progressBar.isVisible = false
        binding.progressBar.visibility = View.GONE
        binding.tvRecoverTicket.text = selectedEvent.name
        val seat = order!!.seats.getOrNull(indexTicket)
        val ticket = seat?.let {
            selectedEvent.tickets.firstOrNull { t -> t.seatID == it.id }
        }
        val transferTo = ticket?.transferTo
        val fullText = getString(R.string.ticket_unavailable_transferred, transferTo)
        val spannable = SpannableString(fullText)
        val textoDestacado = transferTo.toString()
        val start = fullText.indexOf(textoDestacado)
        val end = start + textoDestacado.length
        spannable.setSpan(
            StyleSpan(Typeface.BOLD),
            start,
            end,
            0,
        )
        binding.tvTransferredInfo.text = spannable

        binding.btnRecoveryTicket.setOnClickListener {
            showRecoveryTicketPopUp()
        }
    }

    /**
     * Recovery starts only if the checkbox is ticked; otherwise Accept does nothing. Back and
     * outside touches cannot cancel the dialog, so only Cancel or a confirmed Accept closes it.
     */
    private fun showRecoveryTicketPopUp(): Dialog {
        val dialog = Dialog(requireContext())
        dialog.setContentView(R.layout.alert_recover_ticket_with_check)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        dialog.window?.setGravity(Gravity.BOTTOM)
        val seat = order!!.seats.getOrNull(indexTicket)
        val ticket = seat?.let {
            selectedEvent.tickets.firstOrNull { t -> t.seatID == it.id }
        }
        val transferTo = ticket?.transferTo ?: "-"
        val fullText = getString(R.string.ticket_transfer_confirmation, transferTo)
        val spannable = SpannableString(fullText)
        val textoDestacado = transferTo
        val start = fullText.indexOf(textoDestacado)
        val end = start + textoDestacado.length
        spannable.setSpan(
            StyleSpan(Typeface.BOLD),
            start,
            end,
            0,
        )
        val tvConfirmation = dialog.findViewById<TextView>(R.id.tvConfirmation)
        val btnAcept = dialog.findViewById<TextView>(R.id.btnAcept)
        val checkbox = dialog.findViewById<CheckBox>(R.id.checkbox)
        val btnCancel = dialog.findViewById<ImageButton>(R.id.btnCancel)

        btnCancel.setOnClickListener {
            dialog.dismiss()
        }

        tvConfirmation.text = spannable
        btnAcept.setOnClickListener {
            if (checkbox.isChecked) {
                dialog.dismiss()
                recoveryTicket()
            }
        }
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()

        return dialog
    }

    /**
     * Shows a loading screen and asks accountViewModel.deleteTransfer to undo the transfer for the
     * seat's ticket. When no ticket is found, it reports the error without calling the server.
     */
    private fun recoveryTicket() {
        val loadingScreen = LoadingScreen.getInstance(getString(R.string.recovered_ticket))
        loadingScreen.show(parentFragmentManager, "")

        val seat = order!!.seats.getOrNull(indexTicket)
        val ticket = seat?.let {
            selectedEvent.tickets.firstOrNull { t -> t.seatID == it.id }
        }

        if (ticket == null) {
            loadingScreen.dismiss()
            alertError(getString(R.string.no_tickets_for_event_es))
            return
        }

        // The callback destructures a data/error pair and handles each one independently. On data,
        // it shows the host's success layout and waits 2 s before refreshing.
        accountViewModel.deleteTransfer(ticket.seatID, selectedEvent.id, ticket.purchaseID, order!!.resale) { (data, error) ->
            loadingScreen.dismiss()
            error?.let {
                alertError(it.toString())
            }
            data?.let {
                (activity as? TicketDetailsActivity)?.binding?.succeslayout?.visibility = View.VISIBLE
                var hasDissmised = false
                timerfinish = object : CountDownTimer(2000, 1000) {
                    override fun onTick(millisUntilFinished: Long) {}

                    override fun onFinish() {
                        // The flag makes sure getOrders runs at most once for this timer.
                        if (!hasDissmised) {
                            hasDissmised = true
                            getOrders()
                        }
                    }
                }.apply {
                    start()
                }
            }
        }
    }

    /**
     * Asks the host activity to refresh its tickets, then closes it with RESULT_OK.
     */
    fun getOrders() {
        (activity as? TicketDetailsActivity)?.refreshTickets()
        finishFragment()
    }

    private fun finishFragment() {
        activity?.setResult(Activity.RESULT_OK)
        activity?.finish()
    }

    /**
     * Rebuilds the constraints of ivQrCode for the current format from a clone of the main layout.
     * QR codes get a 1:1 box 200 wide; every other format gets a 4:1 box 300 wide and a larger top
     * margin. setMargin takes pixels, so the margins are not scaled by density.
     */
    fun configureBarcode() {
        val binding = _binding ?: return
        val constraintSet = ConstraintSet()
        constraintSet.clone(binding.main)

        when (barcodeFormat) {
            BarcodeFormat.QR_CODE -> {
                constraintSet.setMargin(binding.ivQrCode.id, ConstraintSet.TOP, 10)
                constraintSet.constrainWidth(
                    binding.ivQrCode.id,
                    binding.ivQrCode.dp_i(200f),
                )
                constraintSet.setDimensionRatio(binding.ivQrCode.id, "1:1")
            }

            else -> {
                constraintSet.setMargin(binding.ivQrCode.id, ConstraintSet.TOP, 150)
                constraintSet.constrainWidth(
                    binding.ivQrCode.id,
                    binding.ivQrCode.dp_i(300f),
                )
                constraintSet.setDimensionRatio(binding.ivQrCode.id, "4:1")
            }
        }
        constraintSet.applyTo(binding.main)
        if (qrBarcode.isNotEmpty()) {
            binding.ivQrCode.showBarcode(qrBarcode, barcodeFormat)
        }
    }

    /**
     * AES/CBC needs a 16-byte IV, matching the AES block size, and each call draws a new one.
     */
    private fun generateIv(): ByteArray {
        return (ByteArray(16).apply { secureRandom.nextBytes(this) })
    }

    /**
     * Return string formated with iv and encryptedHex values
     * separated by :
     */
    fun encryptTicket(strToEncrypt: String, seed: String): String {
        try {
            // The seed's bytes are the AES key, so only 16, 24 or 32 bytes are accepted; any other
            // length ends in the catch and returns "".
            val KEY = seed.toByteArray()
            val secretKey = SecretKeySpec(KEY, "AES")
            val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
            val iv = generateIv()
            val ivspec = IvParameterSpec(iv)
            cipher.init(Cipher.ENCRYPT_MODE, secretKey, ivspec)
            val encryptedValue = cipher.doFinal(strToEncrypt.toByteArray())
            val encryptedValueHex = encryptedValue.toHex()
            val ivHex = iv.toHex()
            // PKCS5 padding rounds the ciphertext up to whole 16-byte blocks. A 20-byte payload,
            // for example, gives 32 bytes, which makes 32 hex digits of IV, a colon, then 64 hex
            // digits.
            return "$ivHex:$encryptedValueHex"
        } catch (exc: Exception) {
            exc.printStackTrace()
        }
        return ""
    }

    /**
     * Expects "ivHex:cipherHex". With NoPadding, the ciphertext must be a whole number of 16-byte
     * blocks, and any filler in the plaintext stays there except tab characters, which are
     * removed. Any parse or cipher error gives null.
     */
    private fun decrypt(barcode: String, secretKey: String): String? {
        try {
            val barcodeAndIv = barcode.split(":")
            val iv = barcodeAndIv[0].decodeHex()
            val encryptedBytes = barcodeAndIv[1].decodeHex()
            val ivSpec = IvParameterSpec(iv)

            val KEY = secretKey.toByteArray()
            val secretKey = SecretKeySpec(KEY, "AES")
            val cipher = Cipher.getInstance("AES/CBC/NoPadding")
            cipher.init(Cipher.DECRYPT_MODE, secretKey, ivSpec)
            val decryptedBytes = cipher.doFinal(encryptedBytes)
            print(decryptedBytes)
            return decryptedBytes.toString(Charsets.UTF_8).replace("\t", "")
        } catch (exc: Exception) {
            exc.printStackTrace()
            return null
        }
    }

    /**
     * Reuses the recovery layout as a one-button error sheet that only Accept can close.
     */
    fun alertError(message: String): Dialog {
        val dialog = Dialog(requireActivity())
        dialog.setContentView(R.layout.alert_recover_ticket)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        dialog.window?.setGravity(Gravity.BOTTOM)
        dialog.findViewById<TextView>(R.id.tvRecoverTicket).text = getString(R.string.text_view_sorry)
        dialog.findViewById<TextView>(R.id.tvConfirmation).text = message
        dialog.findViewById<TextView>(R.id.btnCancel).isVisible = false
        val btnAcept = dialog.findViewById<TextView>(R.id.btnAcept)
        btnAcept.text = getString(R.string.accept)
        btnAcept.setTextColor(ContextCompat.getColor(requireContext(), R.color.bm_danger))
        btnAcept.backgroundTintList = ColorStateList.valueOf(Color.WHITE)
        btnAcept.setOnClickListener {
            dialog.dismiss()
        }
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()

        return dialog
    }

    /**
     * An odd length fails the check with an IllegalStateException, and a non-hex pair throws
     * NumberFormatException. "0aff" gives the bytes 10 and -1.
     */
    private fun String.decodeHex(): ByteArray {
        check(length % 2 == 0) { "Must have an even length" }
        return chunked(2)
            .map { it.toInt(16).toByte() }
            .toByteArray()
    }

    /**
     * Throws ParseException when the text does not match HH:mm; it is not caught here. In an
     * English locale, "20:30" becomes "8:30 PM".
     */
    private fun convertTo12HourFormat(time: String): String {
        val inputFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
        val outputFormat = SimpleDateFormat("h:mm a", Locale.getDefault())
        val date = inputFormat.parse(time)
        return outputFormat.format(date)
    }

    /**
     * Expects day-month-year followed by a space and HH:mm. It returns the first part, the month
     * abbreviation, a comma and the 12-hour time. An unknown month gives "-", and a string with
     * missing parts throws.
     */
    private fun formattDate(dateString: String): String {
        val dateArray = dateString.split("-")
        val numberMonthLetters = when (dateArray[1]) {
            "01" -> "Ene"
            "02" -> "Feb"
            "03" -> "Mar"
            "04" -> "Abr"
            "05" -> "May"
            "06" -> "Jun"
            "07" -> "Jul"
            "08" -> "Ago"
            "09" -> "Sep"
            "10" -> "Oct"
            "11" -> "Nov"
            "12" -> "Dic"
            else -> "-"
        }
        return "${dateArray[0]} $numberMonthLetters, ${convertTo12HourFormat(dateArray[2].split(" ")[1])}"
    }

    /**
     * Color.parseColor accepts #RRGGBB, #AARRGGBB and a few color names. Anything else is logged,
     * and the card keeps its layout color.
     */
    private fun setCardBackgroundColor(materialCardView: MaterialCardView, colorHex: String) {
        try {
            materialCardView.setCardBackgroundColor(Color.parseColor(colorHex))
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
    }

    /**
     * Hides the code until the event day and shrinks the image to icon size, as emptyTicketsView
     * does.
     */
    private fun setNotActiveMatchToday(isDynamic: Boolean) {
        binding.tvBarcode.text = if (isDynamic) getString(R.string.code_will_appear_day_event_dynamic) else getString(R.string.code_will_appear_day_event_static)
        binding.ivQrCode.setImageResource(R.drawable.ic_eye_hidden)
        binding.tvAgeRestriction.isVisible = false
        binding.progressBar.isVisible = false
        with(binding.ivQrCode.layoutParams) {
            width = dpToPx(70F, requireActivity())
            height = dpToPx(70F, requireActivity())
        }
    }

    /**
     * startActivity throws ActivityNotFoundException when no app can handle ACTION_VIEW for this
     * address.
     */
    private fun goToSecondaryMarketWeb() {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(URL_SECONDARY_MARKET)
        startActivity(intent)
    }

    /**
     * A null resale value or any value other than 1 means there is no secondary market.
     */
    private fun hasSecondaryMarket(event: UserEvents): Boolean = if (event.resale != null) (event.resale == 1) else false
    private fun getOrderOwner(order: UserOrders): Boolean = order.owner

    /**
     * Writes two lowercase hex digits per byte, treating it as unsigned, so -1 becomes "ff".
     * decodeHex reverses this.
     */
    private fun ByteArray.toHex() = joinToString("") { "%02x".format(it) }
}
