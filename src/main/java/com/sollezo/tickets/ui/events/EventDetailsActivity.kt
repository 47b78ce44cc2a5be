/*
 * Shows one event's details from a cached JSON entry and drives a single action button through the
 * status held in EventViewModel. onCreate reads the event and team config, registers listeners and
 * LiveData observers, then builds the UI. setEventState picks the event's phase and posts a
 * status: password gate, bank gate, countdown, coming soon, presale or open. The eventStatus
 * observer styles the button from that status, and the button's click handler turns it into a
 * PurchaseActivity launch. Two optional flows, burning existing tickets and redeeming flexible
 * credits, turn on by switch, need a public key, and feed their validated codes into the purchase
 * input.
 */
package com.sollezo.tickets.ui.events

import android.app.Dialog
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import android.widget.CompoundButton
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.sollezo.core.R
import com.sollezo.core.extensions.nonNullObserve
import com.sollezo.core.models.EventResponse
import com.sollezo.core.services.SollezoMemoryService
import com.sollezo.core.ui.auth.SollezoLoginActivity
import com.sollezo.core.ui.base.SollezoActivity
import com.sollezo.core.utils.CryptoUtils
import com.sollezo.tickets.R as TicketsR
import com.sollezo.tickets.databinding.ActivityEventDetailsBinding
import com.sollezo.tickets.datasources.AvailableSeatsToBurnRequest
import com.sollezo.tickets.datasources.BMTeamConfig
import com.sollezo.tickets.datasources.BMTeamCustomMessage
import com.sollezo.tickets.models.PurchaseInput
import com.sollezo.tickets.repositories.EventRequestAccessBody
import com.sollezo.tickets.ui.events.adapters.BurnedTicketsListAdapter
import com.sollezo.tickets.ui.events.adapters.EventMessagesAdapter
import com.sollezo.tickets.ui.events.adapters.SocialMediaAdapter
import com.sollezo.tickets.ui.events.adapters.TeamFaq
import com.sollezo.tickets.ui.events.adapters.TeamFaqAdapter
import com.sollezo.tickets.ui.purchase.PurchaseActivity
import com.sollezo.tickets.viewmodels.EventStatus
import com.sollezo.tickets.viewmodels.EventViewModel
import com.bumptech.glide.Glide
import com.google.android.material.button.MaterialButton
import com.google.gson.Gson
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import org.koin.android.ext.android.getKoin
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class EventDetailsActivity : SollezoActivity() {

    /**
     * Source of the logged-in user whose public key onResume hands to the view model. A missing
     * user yields an empty key, which both the burn and the flex switch treat as not logged in.
     */
    private val bmMemoryServices: SollezoMemoryService by inject()
    private lateinit var binding: ActivityEventDetailsBinding
    private val eventViewModel by viewModel<EventViewModel>()
    /**
     * Taken from the launch intent, with -1 when absent. Besides the cache lookup, it keys the
     * per-event burning and flexible entries in teamConfig, while network requests use event.id
     * instead.
     */
    private var eventID: Int? = null
    /**
     * Parsed from the preferences cache in initializeState. Every UI method reads it through safe
     * calls, so when it is null the screen still builds with blank fields while the error modal
     * sends the user back.
     */
    private var event: EventResponse? = null
    /**
     * Mirror of the view model's codeAccess, set by the observer in initializeListeners. It is
     * passed into PurchaseInput for a normal purchase.
     */
    private var accessCode: String? = null
    /**
     * Latest text of the password field, updated on every keystroke by the TextWatcher in
     * setPasswordRequiredUI and reset by cleanAccessPassword.
     */
    private var password: String? = null
    /**
     * Set only by a successful flex validation and reset to null on failure. The FLEX_OPEN branch
     * of the action button sends it as the last PurchaseInput argument.
     */
    private var creditCode: String? = null
    private var teamConfig: BMTeamConfig? = null
    /**
     * Filled in place by initUI and handed by reference to TeamFaqAdapter. Clearing, refilling and
     * notifying is therefore enough for the adapter to show new items, and the adapter's click
     * callback flips isOpen flags inside this same list.
     */
    private val faqItems = mutableListOf<TeamFaq>()
    /**
     * One dialog is reused for every error, and showErrorModal resets its content each time. It
     * has to exist before the first error, which is why initializeState creates it before looking
     * up the event.
     */
    private lateinit var errorDialog: Dialog
    /**
     * These flags mirror whether the burn and flex validate buttons currently look enabled. The
     * click handlers return early when a flag is false, because the helpers that grey the buttons
     * only change clickability, elevation and colors.
     */
    private var isBtnToAddBurnTicketActivated = false
    private var isBtnToAddFlexTicketActivated = false
    /**
     * At most one timer is held here. setCountdownEventUI cancels any previous timer before
     * starting a new one, and both enablePurchaseButton and onDestroy cancel it and drop the
     * reference.
     */
    private var countdownTimer: CountDownTimer? = null

    companion object {
        private const val EVENTID = "EVENTID"
        private const val TEAMCONFIG = "TEAMCONFIG"
        /**
         * Compared by value in showErrorModal. Only a modal showing exactly this text also
         * navigates back when its button is pressed.
         */
        private const val ERROR_EVENT_NOT_LOADED = "No se cargó el evento correctamente, intenta de nuevo"
        private const val ERROR_FETCH_DATA = "Ha ocurrido un error, intenta de nuevo"
        /**
         * Starts the screen for a result, with the event id and the optional config as extras. A
         * null callingActivity starts nothing. The config travels as a Serializable extra, which
         * initializeState reads back with getSerializableExtra.
         */
        fun start(
            callingActivity: FragmentActivity?,
            eventID: Int,
            teamConfig: BMTeamConfig? = null,
        ) {
            callingActivity?.startActivityForResult(
                Intent(callingActivity, EventDetailsActivity::class.java)
                    .putExtra(Companion.EVENTID, eventID)
                    .putExtra(TEAMCONFIG, teamConfig),
                REQUEST_CODE_EVENT_DETAILS,
            )
        }
        private const val REQUEST_CODE_EVENT_DETAILS = 45087

        /**
         * Name of the private SharedPreferences file in which event JSON is stored under the event
         * id's string. initializeState reads from this file.
         */
        const val SHARED_PREF_KEY_EVENT = "SHARED_PREF_KEY_EVENT"
    }

    /**
     * Order matters. initializeState fills event and teamConfig and creates errorDialog, and
     * initUI needs all three. The statuses that setEventState posts from initUI are rendered by
     * the observers that initializeListeners registers.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEventDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initializeState()
        initializeListeners()
        initUI()
    }

    /**
     * Refreshed on every resume, so after returning from the login screen the burn and flex
     * switches, which read eventViewModel.publicKey, see the new user's key.
     */
    override fun onResume() {
        super.onResume()
        eventViewModel.setPublicKey(bmMemoryServices.bmUser?.publicKey ?: "")
    }

    override fun onDestroy() {
        // Cancelling here keeps a pending onFinish from calling enablePurchaseButton on a
        // destroyed activity's views.
        countdownTimer?.cancel()
        countdownTimer = null
        super.onDestroy()
    }

    private fun initializeState() {
        errorDialog = Dialog(this, R.style.TransparentDialogTheme)
        // A missing extra gives -1. The lookup below turns -1 into a null key rather than the
        // string "-1".
        eventID = intent.getIntExtra(EVENTID, -1)
        // The typed getSerializableExtra exists from API 33. Older versions use the untyped call
        // with a safe cast, which yields null when the extra has another type.
        teamConfig = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra(TEAMCONFIG, BMTeamConfig::class.java)
        } else {
            @Suppress("DEPRECATION", "UNCHECKED_CAST")
            intent.getSerializableExtra(TEAMCONFIG) as? BMTeamConfig
        }
        val sharedPreferences: SharedPreferences =
            getSharedPreferences(SHARED_PREF_KEY_EVENT, MODE_PRIVATE)

        // Entries are keyed by the id's decimal string; for example, id 42 reads key "42". No
        // stored entry leaves eventString null.
        val eventString = sharedPreferences.getString(eventID.takeIf { it != -1 }?.toString(), null)

        event = eventString?.let {
            Gson().fromJson(it, EventResponse::class.java)
        }

        // Only the missing-event case acts: when nothing was parsed, the modal shows
        // ERROR_EVENT_NOT_LOADED, whose accept button leaves the screen.
        event?.let { } ?: showErrorModal(ERROR_EVENT_NOT_LOADED)
    }

    private fun initUI() {
        Glide.with(this).load(event?.image).into(binding.ivEventBg)

        // Set main event data
        binding.tvEventName.setTextColor(Color.argb(0, 255, 255, 255))
        // tvEventName starts fully transparent just above. The scroll listener in
        // initializeListeners turns it opaque once the page scrolls, while tvEventTitle shows the
        // same name in the content.
        binding.tvEventName.text = event?.name
        binding.tvEventTitle.text = event?.name
        // The view is hidden when date is null, so the "null" text that toString gives in that
        // case is never visible.
        binding.tvEventDate.visibility = if (event?.date != null) View.VISIBLE else View.GONE
        binding.tvEventDate.text = event?.date.toString()
        binding.tvLocation.text = "${event?.venue?.state}, ${event?.venue?.city}"

        // check if there is some social media link to display
        val socialMediaLinks = listOf(
            event?.team?.facebook,
            event?.team?.instagram,
            event?.team?.twitter,
            event?.team?.website,
        )
        // The section shows when at least one of the four links is non-empty. For example, a team
        // with only an Instagram link still shows it.
        val isThereSomeSocialMedia: Boolean = socialMediaLinks.any { !it.isNullOrEmpty() }

        binding.rvSocialMedial.visibility =
            if (isThereSomeSocialMedia) View.VISIBLE else View.GONE

        if (binding.rvSocialMedial.visibility == View.VISIBLE) {
            // The adapter is built only when the section is visible. With no links it stays unset.
            setSocialMediaTeam(socialMediaLinks)
        }

        val eventDescription = event?.description
        // The team's about texts replace the description only when the event has no description
        // and the config has an about list; each about item becomes one styled paragraph.
        // Otherwise the description, or an empty body, is wrapped in the same viewport and style
        // header. The text is inserted as raw HTML in both cases.
        val htmlData =
            if (eventDescription.isNullOrEmpty() && teamConfig?.about != null) {
                val aboutItems = teamConfig?.about
                buildString {
                    append("<html><head>")
                    append("<meta name=\"viewport\" content=\"width=device-width, ")
                    append("initial-scale=1.0, user-scalable=no\">\n")
                    append("<style>")
                    append(".font-semibold { font-weight: 400; }\n")
                    append(".text-base { font-size: 12px; }\n")
                    append(".text-gray-500 { color: #6B7280; }")
                    append("</style>")
                    append("</head><body>")
                    aboutItems?.forEach { item ->
                        append(
                            """
                            <p class="font-semibold text-base text-gray-500">
                                ${item.text}
                            </p>
                        """.trimIndent(),
                        )
                    }
                    append("</body></html>")
                }
            } else {
                "<html><head>" +
                    "<meta name=\"viewport\" content=\"width=device-width, " +
                    "initial-scale=1.0, user-scalable=no\">\n" +
                    "<style>" +
                    ".font-semibold { font-weight: 400; }\n" +
                    ".text-base { font-size: 12px; }\n" +
                    ".text-gray-500 { color: #6B7280; }\n" +
                    "\nbody {\n" +
                    "    font-size: 12px;\n" +
                    "}" +
                    "</style>" +
                    "</head><body>" +
                    """
                       ${eventDescription.orEmpty()} 
                    """.trimIndent() +
                    "</body></html>"
            }

        // The block shows when either source has content. An about list that is present but empty
        // also counts, even though it produces an empty body.
        val hasAboutContent = !eventDescription.isNullOrEmpty() || teamConfig?.about != null
        binding.clAbout.visibility = if (hasAboutContent) View.VISIBLE else View.GONE
        binding.webViewAbout.visibility = if (hasAboutContent) View.VISIBLE else View.GONE
        // The arrow's rotation doubles as the open state: 90 means expanded and 0 means collapsed.
        // Tapping flips the web view's visibility and the arrow together.
        binding.mcvAboutToggle.setOnClickListener {
            val isOpen = binding.ivAboutToggle.rotation == 90f

            if (isOpen) {
                binding.webViewAbout.visibility = View.GONE
                binding.ivAboutToggle.rotation = 0f
            } else {
                binding.webViewAbout.visibility = View.VISIBLE
                binding.ivAboutToggle.rotation = 90f
            }
        }

        // Runs the same toggle as the card above and reads the same rotation, so tapping either
        // one keeps the arrow and the web view in step.
        binding.clAbout.setOnClickListener {
            val isOpen = binding.ivAboutToggle.rotation == 90f

            if (isOpen) {
                binding.webViewAbout.visibility = View.GONE
                binding.ivAboutToggle.rotation = 0f
            } else {
                binding.webViewAbout.visibility = View.VISIBLE
                binding.ivAboutToggle.rotation = 90f
            }
        }
        // Habilitar JavaScript
        val webSettings = binding.webViewAbout.settings
        // loadWithOverviewMode together with useWideViewPort lays the page out at the width given
        // by the meta viewport tag. Zoom controls are off, matching user-scalable=no in that tag.
        webSettings.javaScriptEnabled = true // Opcional si tu contenido incluye scripts
        webSettings.loadWithOverviewMode = true
        webSettings.useWideViewPort = true
        webSettings.builtInZoomControls = false
        webSettings.displayZoomControls = false
        // Cargar el HTML en el WebView
        binding.webViewAbout.loadDataWithBaseURL(
            null,
            htmlData.trimIndent(),
            "text/html",
            "UTF-8",
            null,
        )
        // Set message view
        teamConfig?.message?.let { setMessageUI(it) } // it could be an String or msgs with priority

        // setResale UI
        if (event?.resale == true) {
            // The resale notice is added only when resale is exactly true; a null flag skips it.
            setResaleUI()
        }

        // Decides the phase and posts the status. It runs here once and again each time codeAccess
        // changes.
        setEventState()

        // Cleared first because the list is rebuilt in place and the adapter keeps this same list
        // reference.
        faqItems.clear()
        val eventId = event?.id
        teamConfig?.faqs?.let { faqs ->
            faqs
                .filter { faq ->
                    val isTeamOnly = faq.teamOnly == true
                    // A FAQ is kept when it is not team-only and its eventIDs is null, empty, or
                    // contains this event's id. For example, ids [3, 9] keep it for event 9 and
                    // drop it for event 4. A null teamOnly counts as false.
                    val matchesEvent = faq.eventIDs?.let { ids ->
                        ids.isEmpty() || eventId in ids
                    } ?: true
                    !isTeamOnly && matchesEvent
                }
                .forEach { faq ->
                    faqItems.add(
                        TeamFaq(
                            question = faq.question,
                            answer = faq.answer,
                        ),
                    )
                }
        }

        if (faqItems.isNotEmpty()) {
            binding.llFaqContainer.visibility = View.VISIBLE
            binding.rvTeamFaq.visibility = View.VISIBLE
            binding.tvFaqsCount.text = faqItems.size.toString()

            // The layout manager and the adapter are created only once. Later rebuilds only notify
            // the existing adapter that the shared list changed.
            if (binding.rvTeamFaq.layoutManager == null) {
                binding.rvTeamFaq.layoutManager = LinearLayoutManager(this)
            }
            if (binding.rvTeamFaq.adapter == null) {
                // Accordion click: flips the tapped FAQ, then closes every other one, so at most
                // one stays open. A full notify then redraws all rows.
                binding.rvTeamFaq.adapter = TeamFaqAdapter(faqItems) { position ->
                    faqItems[position].isOpen = !faqItems[position].isOpen
                    faqItems.forEachIndexed { index, faq ->
                        if (index != position) {
                            faq.isOpen = false
                        }
                    }
                    binding.rvTeamFaq.adapter?.notifyDataSetChanged()
                }
            } else {
                binding.rvTeamFaq.adapter?.notifyDataSetChanged()
            }
            // Hiding the list animates the arrow to -90 degrees; showing it animates the arrow
            // back to 0.
            binding.ivCollapseF.setOnClickListener {
                val isVisible = binding.rvTeamFaq.visibility == View.VISIBLE
                binding.rvTeamFaq.visibility = if (isVisible) View.GONE else View.VISIBLE

                val targetRotation = if (isVisible) -90f else 0f
                binding.ivCollapseF.animate().rotation(targetRotation).start()
            }
        } else {
            // With no FAQ left after filtering, the container is hidden and the count reads 0.
            binding.llFaqContainer.visibility = View.GONE
            binding.rvTeamFaq.visibility = View.GONE
            binding.tvFaqsCount.text = "0"
        }
    }

    /**
     * The gates come first: a required password, then a required bank card, each applying only
     * while codeAccess is empty. Once access is granted, the normal path runs. It sets up the burn
     * and flex panels when they are offered, and a countDown config hands off to
     * setCountdownEventUI. Otherwise the presale and sale dates choose between coming soon,
     * presale and open. The last status posted wins, so the final phase call overrides the OPEN
     * posted by the burn or flex setup.
     */
    private fun setEventState() {
        val isPresaleWithSalesAllowed =
            event?.badges?.contains("Preventa y Venta general") == true

        if (event?.is_password_required == true &&
            eventViewModel.codeAccess.value.isNullOrEmpty()
        ) {
            setPasswordRequiredUI()
        } else if (event?.is_bank_required == true && eventViewModel.codeAccess.value.isNullOrEmpty()) {
            setBankRequiredUI()
        } else {
            if (event?.is_burn_available == true) {
                setBurnTicketsUI()
                eventViewModel.setEventStatus(EventStatus.OPEN)
            }
            if (event?.is_credit_available == true) {
                setFlexTicketsUI()
                eventViewModel.setEventStatus(EventStatus.OPEN)
            }
            // Countdown configs skip the date checks below; the countdown method reads the same
            // dates itself.
            if (teamConfig?.countDown == true) {
                setCountdownEventUI()
                return
            }
            // Usar la hora del servidor para cálculos de tiempo
            val now = try {
                // The server-synced clock from CryptoUtils is preferred, and any exception falls
                // back to the device clock.
                CryptoUtils.getKronosClock().getCurrentTimeMs()
            } catch (e: Exception) {
                System.currentTimeMillis()
            }

            // An all-digit string is read as seconds since the epoch and becomes milliseconds; for
            // example, "90" gives 90000. Anything else goes through parseDateToMillis, which may
            // return null.
            fun parseTimestamp(dateValue: Any): Long? {
                if (dateValue == null) return null
                val dateString = dateValue.toString()
                if (dateString.matches(Regex("^\\d+$"))) {
                    return dateString.toLong() * 1000
                }
                return parseDateToMillis(dateString)
            }
            val presaleStarts = event?.pressale_start_date?.let { parseTimestamp(it) }
            val presaleEnds = event?.presale_end_date?.let { parseTimestamp(it) }
            val saleStart = event?.sale_start_date?.let { parseTimestamp(it) }

            if (teamConfig?.countDown != true) {
                // Times are in ms. Take presale from 100 to 200 and sale from 300. At now 50 the
                // presale hasn't started, so the screen shows coming soon. At now 250 the sale
                // hasn't started and no presale is running, so it also shows coming soon. At now
                // 150 the presale is running, so the check passes. Null dates never block.
                val hasNotStartedPresale = presaleStarts != null && now < presaleStarts
                val isDuringPresale = presaleStarts != null && presaleEnds != null &&
                    now >= presaleStarts && now < presaleEnds
                val hasNotStartedSale = saleStart != null && now < saleStart && !isDuringPresale

                if (hasNotStartedPresale || hasNotStartedSale) {
                    setComingSoonUI()
                    return
                }
            }

            // Only events carrying the "Preventa y Venta general" badge go through
            // setPresaleEventUI, which reads the same badge again; every other event is posted as
            // OPEN.
            if (isPresaleWithSalesAllowed) {
                setPresaleEventUI()
            } else {
                setOpenEventUI()
            }
        }
    }

    /**
     * Hides the locked presale, burn and flex panels and disables the action button. The
     * eventStatus observer makes no change for COMING_SOONG, so the tint and text set here stay on
     * the button.
     */
    private fun setComingSoonUI() {
        eventViewModel.setEventStatus(EventStatus.COMING_SOONG)

        binding.clLockedPresale.visibility = View.GONE
        binding.clTicketsBurn.visibility = View.GONE
        binding.clTicketsFlex.visibility = View.GONE

        // The resource lookup is guarded: if the color can't be resolved, a fixed literal color is
        // used instead.
        val color = try {
            ContextCompat.getColor(this, TicketsR.color.bm_event_status_coming_soon)
        } catch (e: Exception) {
            Color.parseColor("#8A2BE2") // Fallback al color actual
        }

        binding.eventActionButton.backgroundTintList = ColorStateList.valueOf(color)
        binding.eventActionButton.text = getString(TicketsR.string.coming_soon)
        binding.eventActionButton.isEnabled = false
    }

    /**
     * Parses the presale and sale times the same way setEventState does, then picks a single
     * target time. If the target has passed, purchase opens immediately. Otherwise the button is
     * disabled and a timer calls enablePurchaseButton when the target arrives.
     */
    private fun setCountdownEventUI() {
        val hasPresale = event?.presale == true

        val presaleStart = event?.pressale_start_date?.let { dateValue ->
            val dateString = dateValue.toString()
            if (dateString.matches(Regex("^\\d+$"))) {
                dateString.toLong() * 1000
            } else {
                parseDateToMillis(dateString)
            }
        }

        val presaleEnd = event?.presale_end_date?.let { dateValue ->
            val dateString = dateValue.toString()
            if (dateString.matches(Regex("^\\d+$"))) {
                dateString.toLong() * 1000
            } else {
                parseDateToMillis(dateString)
            }
        }

        val saleStart = event?.sale_start_date?.let { dateValue ->
            val dateString = dateValue.toString()
            if (dateString.matches(Regex("^\\d+$"))) {
                dateString.toLong() * 1000
            } else {
                parseDateToMillis(dateString)
            }
        }
        // Usar la hora del servidor para cálculos de tiempo
        val now = try {
            CryptoUtils.getKronosClock().getCurrentTimeMs()
        } catch (e: Exception) {
            System.currentTimeMillis()
        }
        // Both the before-presale and the during-presale checks need the start and the end date.
        // The locked presale block shows only when the event has presale and now falls inside that
        // window.
        val isBeforePresale = presaleStart != null && presaleEnd != null && now < presaleStart
        val isDuringPresale = presaleStart != null && presaleEnd != null &&
            now >= presaleStart && now < presaleEnd
        val showLockedPresaleBlock = hasPresale && isDuringPresale
        binding.clLockedPresale.visibility =
            if (showLockedPresaleBlock) View.VISIBLE else View.GONE

        binding.clTicketsBurn.visibility = View.GONE
        binding.clTicketsFlex.visibility = View.GONE

        // determines the target date/time for the countdown
        val targetTimestamp: Long? = when {
            // Before the presale, the target is the presale start. During the presale, it is the
            // presale end. Otherwise it is the sale start. With presale 100 to 200 and sale 300:
            // now 50 targets 100, now 150 targets 200, and now 250 targets 300. Without the
            // presale flag, the target is always the sale start.
            hasPresale && isBeforePresale -> {
                presaleStart
            }

            hasPresale && isDuringPresale -> {
                presaleEnd
            }

            else -> {
                saleStart
            }
        }
        // No target date means no countdown and no change to the button, so the button keeps
        // whatever styling it already had.
        if (targetTimestamp == null) {
            return // no countdown info exit
        }

        // For example, target 300 and now 250 leave 50 ms. Zero or less means the moment has
        // passed, so purchase opens immediately.
        val millisUntilFinish = targetTimestamp - now

        if (millisUntilFinish <= 0) {
            enablePurchaseButton()
            return
        }
        eventViewModel.setEventStatus(EventStatus.COMING_SOONG)
        val color = try {
            ContextCompat.getColor(this, TicketsR.color.bm_event_status_coming_soon)
        } catch (e: Exception) {
            Color.parseColor("#8A2BE2") // Fallback al color actual
        }

        binding.eventActionButton.backgroundTintList = ColorStateList.valueOf(color)
        binding.eventActionButton.text = getString(TicketsR.string.coming_soon)
        binding.eventActionButton.isEnabled = false
        // Cancelled before replacement, so two timers never run at once or call
        // enablePurchaseButton twice.
        countdownTimer?.cancel()
        // Counts down in one-second ticks from the remaining time; only onFinish acts.
        countdownTimer = object : CountDownTimer(millisUntilFinish, 1000) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                enablePurchaseButton()
            }
        }.start()
    }

    /**
     * Restores the panels the countdown hid: burn and flex when the event offers them, and the
     * locked presale block when the event has presale. It then posts OPEN, re-enables and restyles
     * the action button, and drops the finished timer.
     */
    fun enablePurchaseButton() {
        eventViewModel.setEventStatus(EventStatus.OPEN)
        if (event?.is_burn_available == true) {
            binding.clTicketsBurn.visibility = View.VISIBLE
            setBurnTicketsUI()
        }
        if (event?.is_credit_available == true) {
            binding.clTicketsFlex.visibility = View.VISIBLE
            setFlexTicketsUI()
        }
        if (event?.presale == true) {
            binding.clLockedPresale.visibility = View.VISIBLE
        } else {
            binding.clLockedPresale.visibility = View.GONE
        }

        val color = ContextCompat.getColor(this, TicketsR.color.bm_colorAccent)
        binding.eventActionButton.backgroundTintList = ColorStateList.valueOf(color)
        binding.eventActionButton.text = getString(TicketsR.string.event_want_to_buy_tickets)
        binding.eventActionButton.isEnabled = true

        countdownTimer?.cancel()
        countdownTimer = null
    }

    /**
     * Tries the patterns in order, all in UTC, and returns the first successful parse.
     * SimpleDateFormat.parse(String) doesn't need to consume the whole text, so a value with
     * milliseconds and a trailing Z already matches the first pattern and loses the extra part. A
     * space-separated value fails the first two patterns on the missing T and matches the third,
     * and a date-only value reaches the fourth. The result is null when no pattern matches.
     */
    private fun parseDateToMillis(dateString: String): Long? {
        val formats = listOf(
            "yyyy-MM-dd'T'HH:mm:ss",
            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
            "yyyy-MM-dd HH:mm:ss",
            "yyyy-MM-dd",
        )

        for (format in formats) {
            try {
                val sdf = SimpleDateFormat(format, Locale.getDefault())
                sdf.timeZone = TimeZone.getTimeZone("UTC")
                return sdf.parse(dateString)?.time
            } catch (e: Exception) {
                // Ignore and continue
            }
        }
        return null
    }

    private fun initializeListeners() {
        binding.ivBackTopBar.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        // Any scroll away from the top makes the name fully opaque and the blurred background 60%
        // visible. Back at the top, both return to invisible. There is no gradual fade in between.
        binding.scrollViewWrapper.viewTreeObserver.addOnScrollChangedListener {
            val scrollY = binding.scrollViewWrapper.scrollY
            val alpha = if (scrollY > 0) 255 else 0 // Este valor controla la transparencia
            binding.tvEventName.setTextColor(Color.argb(alpha, 255, 255, 255))
            val blurAlpha = if (scrollY > 0) 0.6f else 0.0f
            binding.ivEventBgBlur.alpha = blurAlpha
        }
        // This button belongs to the bank gate; validateAccess sends the first digits typed there.
        binding.accessValidateButton.setOnClickListener { validateAccess() }
        // A granted code is stored for purchases, the password panel is hidden, and setEventState
        // runs again. That run skips both gates because codeAccess is no longer empty.
        eventViewModel.codeAccess.nonNullObserve(this) { codeAccess ->
            accessCode = codeAccess
            binding.clPasswordRequired.visibility = View.GONE
            setEventState()
        }
        // Renders the status onto the action button. OPEN also hides the locked presale block.
        // Protected and *_REQUIRED statuses tint the button gray but keep a label. The button's
        // enabled flag is never changed here.
        eventViewModel.eventStatus.nonNullObserve(this) { status ->
            when (status) {
                EventStatus.OPEN -> {
                    binding.clLockedPresale.visibility = View.GONE
                    binding.eventActionButton.backgroundTintList =
                        ColorStateList.valueOf(
                            ContextCompat.getColor(
                                this,
                                TicketsR.color.bm_colorAccent,
                            ),
                        )
                    binding.eventActionButton.text =
                        getString(R.string.event_want_to_buy_tickets)
                }

                // No styling change for these statuses, so the button keeps what setComingSoonUI
                // or the countdown set.
                EventStatus.PRESALE_ACTIVE, EventStatus.COMING_SOONG, EventStatus.RESERVE, EventStatus.SOLD_OUT -> {
                }

                EventStatus.PRESALE_INACTIVE -> {
                    binding.eventActionButton.backgroundTintList =
                        ColorStateList.valueOf(
                            ContextCompat.getColor(
                                this,
                                TicketsR.color.bm_colorAccent,
                            ),
                        )
                    binding.eventActionButton.text = getString(TicketsR.string.acces_presale)
                }

                EventStatus.ACCESS_PROTECTED -> {
                    binding.eventActionButton.backgroundTintList =
                        ColorStateList.valueOf(ContextCompat.getColor(this, TicketsR.color.gray_400))
                    binding.eventActionButton.text =
                        getString(R.string.event_protected_access)
                }

                EventStatus.BURN_OPEN -> {
                    binding.eventActionButton.backgroundTintList = ColorStateList
                        .valueOf(ContextCompat.getColor(this, TicketsR.color.bm_colorAccent))
                    binding.eventActionButton.text = (getString(TicketsR.string.burn_ticket))
                }

                EventStatus.BURN_REQUIRED -> {
                    binding.eventActionButton.backgroundTintList =
                        ColorStateList.valueOf(ContextCompat.getColor(this, TicketsR.color.gray_400))
                    binding.eventActionButton.text = (getString(TicketsR.string.burn_ticket))
                }

                EventStatus.FLEX_OPEN -> {
                    binding.eventActionButton.backgroundTintList = ColorStateList
                        .valueOf(ContextCompat.getColor(this, TicketsR.color.bm_colorAccent))
                    binding.eventActionButton.text = (getString(TicketsR.string.redeem_tickets))
                }

                EventStatus.FLEX_REQUIRED -> {
                    binding.eventActionButton.backgroundTintList =
                        ColorStateList.valueOf(ContextCompat.getColor(this, TicketsR.color.gray_400))
                    binding.eventActionButton.text = (getString(TicketsR.string.redeem_tickets))
                }
            }
        }
        // Acts on the current status, not on the label. Any status other than the three handled
        // below does nothing on tap, even while the button is enabled.
        binding.eventActionButton.setOnClickListener {
            when (eventViewModel.eventStatus.value) {
                EventStatus.OPEN -> {
                    // Lógica para compra normal
                    PurchaseActivity.start(this, PurchaseInput(event?.id.toString(), false, accessCode, null, null, null))
                }
                EventStatus.BURN_OPEN -> {
                    val eventIdString = event?.id.toString()

                    // Whether the season-pass branch runs is decided by the first manually added
                    // ticket alone.
                    val firstTicketToBurn = eventViewModel.ticketsAddedToBurn.value?.firstOrNull()

                    if (firstTicketToBurn?.isSeasonPass == true) {
                        // Season pass: the first N barcodes of that ticket are sent, where N is
                        // the counter (1 when unset). For example, count 2 with barcodes A, B and
                        // C sends "A,B".
                        val ticketsSelectedCount = eventViewModel.seasonPassBurnCount.value ?: 1
                        val barcodesString = firstTicketToBurn.tickets.orEmpty()
                            .take(ticketsSelectedCount)
                            .joinToString(",") { it.barcode.toString() }
                        PurchaseActivity.start(
                            this,
                            PurchaseInput(
                                eventID = eventIdString,
                                isPreSale = false,
                                accessCode = null,
                                burnPurchaseID = firstTicketToBurn.purchaseID,
                                burnCodes = barcodesString,
                            ),
                        )
                    } else {
                        // Tickets picked from a seat take priority and supply their purchaseCodeID
                        // and ticket values. With none picked, the manually added tickets supply
                        // purchaseID and barcodes, joined with commas.
                        val purchaseId = eventViewModel.ticketsSelectedToBurn.value?.firstOrNull()
                            ?.purchaseCodeID ?: eventViewModel
                            .ticketsAddedToBurn.value?.firstOrNull()
                            ?.purchaseID

                        val barcodesString = if (!eventViewModel
                                .ticketsSelectedToBurn.value.isNullOrEmpty()
                        ) {
                            eventViewModel
                                .ticketsSelectedToBurn.value?.joinToString(",") { it.ticket.toString() }
                        } else {
                            eventViewModel.ticketsAddedToBurn.value?.joinToString(",") { it.barcode.toString() }
                        }
                        PurchaseActivity.start(
                            this,
                            PurchaseInput(
                                eventID = eventIdString,
                                isPreSale = false,
                                accessCode = null,
                                burnPurchaseID = purchaseId,
                                burnCodes = barcodesString,
                            ),
                        )
                    }
                }
                // Sends the code stored by the last successful flex validation.
                EventStatus.FLEX_OPEN -> {
                    // Compra usando el código de crédito validado
                    PurchaseActivity.start(this, PurchaseInput(event?.id.toString(), false, accessCode, null, null, creditCode))
                }
                else -> {}
            }
        }
    }

    /**
     * Nulls become empty strings, so the adapter still receives four entries in fixed order:
     * Facebook, Instagram, Twitter, website. The layout manager refuses vertical scrolling, so the
     * list itself never scrolls that way.
     */
    private fun setSocialMediaTeam(socialMediaLinks: List<String?>) {
        val adapter = SocialMediaAdapter(socialMediaLinks.map { it.orEmpty() })
        val myLinearLayoutManager = object : LinearLayoutManager(this) {
            override fun canScrollVertically(): Boolean = false
        }
        binding.rvSocialMedial.layoutManager = myLinearLayoutManager
        binding.rvSocialMedial.adapter = adapter
    }

    /**
     * The message is untyped. A String shows one info card. A List is read as maps with color,
     * text and eventIDs, and its numbers are expected as Double and truncated to Int. Any other
     * type only makes the empty container visible.
     */
    private fun setMessageUI(message: Any) {
        binding.clEventMessages.visibility = View.VISIBLE
        if (message is String) {
            binding.cvMessageInfo.visibility = View.VISIBLE
            binding.tvMessageInfo.text = message
            return
        }
        if (message is List<*>) {
            val filteredMessages = message.mapNotNull { msg ->
                val msgMap = msg as? Map<*, *> ?: return@mapNotNull null

                // A missing or non-Double color becomes 0, and missing text becomes an empty
                // string. Entries that are not maps are dropped.
                val color = (msgMap["color"] as? Double)?.toInt() ?: 0
                val text = msgMap["text"] as? String ?: ""
                // Non-Double ids are skipped, and an empty result becomes null, which the filter
                // below treats as all events. For example, [12.0] gives [12] and [] gives null.
                val eventIDs = (msgMap["eventIDs"] as? List<*>)?.mapNotNull {
                    (it as? Double)?.toInt()
                }?.takeIf { ids ->
                    ids.isNotEmpty()
                }

                val teamMsg = BMTeamCustomMessage(color, text, eventIDs)

                val isForAllEvents = teamMsg.eventIDs.isNullOrEmpty()
                // A message limited to specific ids shows only when this event's id is among them;
                // a null event id matches none.
                val isForThisEvent = teamMsg.eventIDs?.contains(event?.id) == true

                if (isForAllEvents || isForThisEvent) teamMsg else null
            }

            // If every message is filtered out, the list stays hidden while the container remains
            // visible.
            if (filteredMessages.isNotEmpty()) {
                binding.rvMessages.visibility = View.VISIBLE
                binding.rvMessages.adapter = EventMessagesAdapter(filteredMessages)
            }
        }
    }

    /**
     * Parses brace-wrapped key=value text into a message: keys are word characters, and each value
     * runs to the next comma. For example, "{color=2.0, text=Hola, eventIDs=[7]}" gives color 2,
     * text "Hola" and ids [7]. An unparseable color gives 0, and no usable ids give null.
     */
    private fun parseCustomString(input: String): BMTeamCustomMessage {
        val cleanString = input.trim().removeSurrounding("{", "}")
        val regex = """(\w+)=([^,]+)(,|$)""".toRegex()
        val matchResults = regex.findAll(cleanString)
        val map = mutableMapOf<String, String>()

        matchResults.forEach { matchResult ->
            val key = matchResult.groupValues[1].trim()
            val valueStr = matchResult.groupValues[2].trim()
            map[key] = valueStr
        }

        val color = map["color"]?.toDoubleOrNull()?.toInt() ?: 0
        val text = map["text"] ?: ""
        val eventIDs = map["eventIDs"]?.removeSurrounding(
            "[",
            "]",
        )?.split(",")?.mapNotNull { it.trim().toIntOrNull() }

        return BMTeamCustomMessage(color, text, eventIDs?.takeIf { it.isNotEmpty() })
    }

    /**
     * Shows the resale block with the link text turned into a clickable span inside the joined
     * description.
     */
    private fun setResaleUI() {
        val development = getKoin().getProperty<String>("DEVELOPMENT") ?: "false"
        val isDev = development.toBoolean()
        binding.clResale.visibility = View.VISIBLE
        val commonText = getString(TicketsR.string.resale_event_description_part1)
        val linkText = getString(TicketsR.string.resale_event_description_link)
        val fullText = "$commonText $linkText"

        val spannableString = SpannableString(fullText)
        // The span starts at the link text's first occurrence and covers its length. The -1 check
        // below must run before setSpan, since a negative start would make setSpan throw; in that
        // case plain text is shown.
        val startIndex = fullText.indexOf(linkText)
        val endIndex = startIndex + linkText.length

        if (startIndex == -1) {
            binding.tvResaleDescription.text = fullText
            return
        }

        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
            }
        }

        spannableString.setSpan(
            clickableSpan,
            startIndex,
            endIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
        )

        // LinkMovementMethod routes taps to the span, and the transparent highlight removes the
        // tap highlight color.
        binding.tvResaleDescription.movementMethod = LinkMovementMethod.getInstance()
        binding.tvResaleDescription.highlightColor = Color.TRANSPARENT
        binding.tvResaleDescription.text = spannableString
    }

    /**
     * Posts OPEN only; the eventStatus observer does the styling.
     */
    private fun setOpenEventUI() {
        eventViewModel.setEventStatus(EventStatus.OPEN)
    }

    /**
     * Posts OPEN when the badge is present, otherwise PRESALE_INACTIVE, which the observer labels
     * as presale access.
     */
    private fun setPresaleEventUI() {
        val isPresaleWithSalesAllowed =
            event?.badges?.contains("Preventa y Venta general") == true

        when {
            isPresaleWithSalesAllowed -> {
                eventViewModel.setEventStatus(EventStatus.OPEN)
            }
            else -> {
                eventViewModel.setEventStatus(EventStatus.PRESALE_INACTIVE)
            }
        }
    }

    /**
     * Posts ACCESS_PROTECTED and shows the password panel with a greyed button. A tap sends the
     * typed password with the event id, or 0 when the event is missing; an empty password does
     * nothing. On error the field is cleared, the button greyed and the modal shown. The panel is
     * hidden by the codeAccess observer once a code arrives.
     */
    private fun setPasswordRequiredUI() {
        eventViewModel.setEventStatus(EventStatus.ACCESS_PROTECTED)
        binding.clPasswordRequired.visibility = View.VISIBLE

        disableAccessPasswordButton()

        binding.btnValidateAccessCode.setOnClickListener {
            val passwordString: String = password ?: ""
            if (passwordString.isNotEmpty()) {
                setLoadingAccessPasswordButton()
                eventViewModel.requestAccess(
                    EventRequestAccessBody(
                        password = passwordString,
                        eventID = event?.id?.toLong() ?: 0L,
                    ),
                    onError = { message ->
                        disableAccessPasswordButton()
                        cleanAccessPassword()
                        showErrorModal(message)
                    },
                )
            }
        }

        binding.etAccessCodeInput.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                // Each keystroke stores the text and recolors the validate button.
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    password = s.toString()
                    validatePasswordInput()
                }

                override fun afterTextChanged(s: Editable?) {
                }
            },
        )
    }

    /**
     * Shows the locked block, posts ACCESS_PROTECTED and lists the accepted banks. For example,
     * two names "A" and "B" produce the label suffix " A, B", and an empty list leaves just the
     * heading. The input is numeric and the validate button starts disabled.
     */
    private fun setBankRequiredUI() {
        binding.clLockedPresale.visibility = View.VISIBLE
        eventViewModel.setEventStatus(EventStatus.ACCESS_PROTECTED)

        val bankMessage = StringBuilder("💳 Bancos aceptados:")

        event?.banks_allowed?.let { bankNames ->
            if (bankNames.isNotEmpty()) {
                val names = bankNames.joinToString(", ")
                bankMessage.append(" $names")
            }
        }

        val labelTextContent = bankMessage.toString()

        binding.accessValidateButton.isEnabled = false
        binding.tvAccessBanks.text = labelTextContent
        binding.accessTextInputEdit.inputType = android.text.InputType.TYPE_CLASS_NUMBER

        binding.accessTextInputEdit.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Stored for validateAccess, which cuts the first six characters. The button
                    // enables only at six or more characters.
                    lockedTextInput = s.toString()
                    binding.accessValidateButton.isEnabled =
                        lockedTextInput.isNotEmpty() && lockedTextInput.length >= 6
                }

                override fun afterTextChanged(s: Editable?) {}
            },
        )
    }

    /**
     * Latest text of the bank input, written by the watcher in setBankRequiredUI.
     */
    private var lockedTextInput = ""

    /**
     * Rebuilt each time a seat is selected; lateinit because the seat observer is what creates it.
     */
    private lateinit var burnSeatsSeasonPassItemsAdapter: ArrayAdapter<String>

    /**
     * Sets up the burn panel. Tickets can be picked from season-pass seats returned by the server,
     * or added by typing an order number and a barcode. Both routes feed the view model, and
     * observers turn the picked or added tickets into BURN_REQUIRED or BURN_OPEN.
     */
    private fun setBurnTicketsUI() {
        // Starts empty; the ticketsAddedToBurn observer swaps in the current list.
        val adapter: BurnedTicketsListAdapter = BurnedTicketsListAdapter(listOf())
        binding.rvTicketsBurned.adapter = adapter
        // set config from team data if have
        teamConfig?.burning?.get(eventID?.toString())?.let { burnConfig ->
            binding.tvTicketsBurnTitle.text = burnConfig.title
            // The config entry is keyed by the intent's event id string. Labels come from it, and
            // the placeholders become hints.
            binding.tvTicketsBurnDescription.text = burnConfig.description
            binding.tvBurnNormalLabel1.text = burnConfig.label1
            binding.tvBurnNormalLabel2.text = burnConfig.label2

            binding.tvBurnNormalLabel1.hint = burnConfig.placeholder1
            binding.tvBurnNormalLabel2.hint = burnConfig.placeholder2
        }

        // Picking seat tickets drives the status: none picked is BURN_REQUIRED, and one or more is
        // BURN_OPEN.
        eventViewModel.ticketsSelectedToBurn.nonNullObserve(this) { ticketsToBurn ->
            val newState = if (ticketsToBurn.isEmpty()) {
                EventStatus.BURN_REQUIRED
            } else {
                EventStatus.BURN_OPEN
            }
            eventViewModel.setEventStatus(newState)
        }

        // Selecting a seat clears the previous picks and rebuilds the dropdown from every
        // available seat, labelled "zone - section - seat". The first label is pre-filled only
        // when the field is empty. The list then shows only that seat's tickets whose canBurn is
        // true.
        eventViewModel.seatSelectedToBurn.nonNullObserve(this) { selectedSeat ->
            eventViewModel.setTicketsSelectedToBurn(listOf())
            val seats = eventViewModel.seatsAvailableToBurn.value
            val items = seats?.map { "${it.zone} - ${it.section} - ${it.seat}" } ?: listOf()

            burnSeatsSeasonPassItemsAdapter = ArrayAdapter(
                this,
                TicketsR.layout.item_burn_seat_digital_pass_option,
                items.toTypedArray(),
            )
            binding.autoCompleteTextViewBurnDigitalSeassonSeats
                .setAdapter(burnSeatsSeasonPassItemsAdapter)
            if (items.isNotEmpty() && binding.autoCompleteTextViewBurnDigitalSeassonSeats.text.isNullOrEmpty()) {
                binding.autoCompleteTextViewBurnDigitalSeassonSeats.setText(items[0], false)
            }
            val burnTicketSeasonpassAdapter = BurnDigitalSeassonTicketsAdapter(
                selectedSeat.tickets.filter { it.canBurn == true },
                { ticket ->
                    val currentList = eventViewModel.ticketsSelectedToBurn.value.orEmpty()
                        .toMutableList()
                    // Adds are capped by the seat's remaining burns, and missing limits count as
                    // 0, so then nothing can be added. For example, with remaining 2 and two
                    // picked, a third pick shows the limit modal and returns false.
                    if (currentList.size < (selectedSeat.burnLimits?.remaining ?: 0)) {
                        currentList.add(ticket)
                        eventViewModel.setTicketsSelectedToBurn(currentList)
                        true
                    } else {
                        showErrorModal(getString(TicketsR.string.error_exceed_burn_limit))
                        false
                    }
                },
                { ticket ->
                    val currentList = eventViewModel.ticketsSelectedToBurn.value.orEmpty()
                        .toMutableList()
                    // Removes the ticket and posts the shorter list, which may flip the status
                    // back to BURN_REQUIRED.
                    currentList.remove(ticket)
                    eventViewModel.setTicketsSelectedToBurn(currentList)
                },
                { ticket -> ticket in eventViewModel.ticketsSelectedToBurn.value.orEmpty() },
            )
            binding.rvBurnDigitalSeasonTickets.adapter = burnTicketSeasonpassAdapter
            burnTicketSeasonpassAdapter.notifyItemRangeChanged(
                0,
                selectedSeat.tickets.size.coerceAtLeast(1) - 1,
            )
        }

        // With seats available, both headers and both sections show. Without seats, only the
        // normal entry section shows and both headers are hidden.
        eventViewModel.isBurnTicketsWithSeasonPass.nonNullObserve(this) { show ->
            binding.clBothBurnOptions.visibility = View.VISIBLE
            if (show) {
                binding.cvBurnDigitalSeasonHeader.visibility = View.VISIBLE
                binding.clBurnDigitalSeasonTickets.visibility = View.VISIBLE
                binding.cvBurnNormalHeader.visibility = View.VISIBLE
                binding.clBurnNormalTickets.visibility = View.VISIBLE
            } else {
                binding.clBurnNormalTickets.visibility = View.VISIBLE
                binding.cvBurnDigitalSeasonHeader.visibility = View.GONE
                binding.clBurnDigitalSeasonTickets.visibility = View.GONE
                binding.cvBurnNormalHeader.visibility = View.GONE
            }
        }

        // Opening the season-pass section clears the normal entries and reselects the first seat.
        // Emptying the dropdown text first lets the seat observer put the first label back.
        // Closing the section drops the picked tickets.
        eventViewModel.isBurnDigitalSeasonPassShown.nonNullObserve(this) { isDigitalShown ->
            if (isDigitalShown) {
                showViewtWithEffect(binding.clBurnDigitalSeasonTickets)
            } else {
                hiddeViewWithEffect(binding.clBurnDigitalSeasonTickets)
            }
            binding.ivArrowRightDigitalSeason.rotation = if (isDigitalShown) 90f else 0f
            if (isDigitalShown) {
                cleanNormalBurnTicketSection()
                eventViewModel.seatsAvailableToBurn.value?.firstOrNull()?.let {
                    binding.autoCompleteTextViewBurnDigitalSeassonSeats.setText("")
                    eventViewModel.setSeatSelectedToBurn(it)
                }
            } else {
                eventViewModel.setTicketsSelectedToBurn(listOf())
            }
        }

        // Closing the normal section clears its inputs and unlocks the order-number field that a
        // validated ticket had frozen. Opening it drops the season-pass picks.
        eventViewModel.isBurnNormalInputShown.nonNullObserve(this) { isNormalShown ->
            if (isNormalShown) {
                showViewtWithEffect(binding.clBurnNormalTickets)
            } else {
                hiddeViewWithEffect(binding.clBurnNormalTickets)
            }
            binding.ivArrowRightNormal.rotation = if (isNormalShown) 90f else 0f
            if (!isNormalShown) {
                cleanNormalBurnTicketSection()
                binding.tvBurnOrderNumberFix.text = null
                binding.tilBurnOrderNumber.visibility = View.VISIBLE
                binding.fixOrderNumber.visibility = View.GONE
            } else {
                eventViewModel.setTicketsSelectedToBurn(listOf())
            }
        }
        // Maps the chosen label back to a seat by rebuilding each seat's label. When two seats
        // share a label, the first one wins.
        binding.autoCompleteTextViewBurnDigitalSeassonSeats
            .setOnItemClickListener { parent, view, position, id ->
                val selectedZone = parent.getItemAtPosition(position) as String
                val availableSeats = eventViewModel.seatsAvailableToBurn.value
                availableSeats?.firstOrNull {
                    "${it.zone} - ${it.section} - ${it.seat}" == selectedZone
                }?.let {
                    eventViewModel.setSeatSelectedToBurn(it)
                }
            }
        // The headers act as an accordion, so opening one section closes the other. An unset
        // digital flag counts as open, and an unset normal flag counts as closed.
        binding.cvBurnDigitalSeasonHeader.setOnClickListener {
            val currentlyShowing = eventViewModel.isBurnDigitalSeasonPassShown.value ?: true
            val newState = !currentlyShowing
            if (newState && eventViewModel.isBurnNormalInputShown.value == true) {
                eventViewModel.setIsBurnNormalInputShown(false)
            }
            eventViewModel.setIsBurnDigitalSeasonPassShown(newState)
            binding.ivArrowRightDigitalSeason.rotation = if (newState) 90f else 0f
        }

        binding.cvBurnNormalHeader.setOnClickListener {
            val isCurrentlyShowingNormal = eventViewModel.isBurnNormalInputShown.value ?: false
            val nextShowNormal = !isCurrentlyShowingNormal
            if (nextShowNormal && eventViewModel.isBurnDigitalSeasonPassShown.value != false) {
                eventViewModel.setIsBurnDigitalSeasonPassShown(false)
            }
            eventViewModel.setIsBurnNormalInputShown(nextShowNormal)
            binding.ivArrowRightNormal.rotation = if (nextShowNormal) 90f else 0f
        }

        binding.clTicketsBurn.visibility = View.VISIBLE
        // The listener checks login first; see onSetClickListenerBurnTicketSwitch.
        binding.toggleBurnTickets.setOnCheckedChangeListener(onSetClickListenerBurnTicketSwitch())

        // Each keystroke pushes the value to the view model and rechecks whether both fields are
        // filled.
        binding.tidBurnOrderNumber.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    eventViewModel.updateBurnOrderNumber(s.toString())
                    validateBtnToAddTicketBurn()
                }

                override fun afterTextChanged(s: Editable?) {}
            },
        )

        binding.tidBurnBarcode.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    eventViewModel.updateBurnBarcode(s.toString())
                    validateBtnToAddTicketBurn()
                }

                override fun afterTextChanged(s: Editable?) {}
            },
        )

        // For a season pass, the quantity label follows the counter; otherwise it follows the list
        // size. For example, 1 gives the singular unit and 3 the plural. The status follows the
        // list: empty is BURN_REQUIRED, anything else BURN_OPEN.
        eventViewModel.ticketsAddedToBurn.nonNullObserve(this) { ticketList ->
            if (ticketList.isNotEmpty() && ticketList.first().isSeasonPass == true) {
                eventViewModel.seasonPassBurnCount.observe(this) { count ->
                    val unitText = if (count == 1) getString(TicketsR.string.ticket_singular) else getString(TicketsR.string.ticket_plural)
                    binding.burnTicketsQty.text = "$count $unitText"
                }
            } else {
                val totalCount = ticketList.size
                val unitText = if (totalCount == 1) getString(TicketsR.string.ticket_singular) else getString(TicketsR.string.ticket_plural)
                binding.burnTicketsQty.text = "$totalCount $unitText"
            }

            adapter.tickets = ticketList
            adapter.notifyDataSetChanged()
            val newStatus = if (ticketList.isEmpty()) {
                EventStatus.BURN_REQUIRED
            } else {
                EventStatus.BURN_OPEN
            }
            eventViewModel.setEventStatus(newStatus)
        }

        // The flag guard is needed because disabling the button only changes its clickability and
        // colors. A spinner replaces the label while the view model checks the typed barcode
        // against the order number.
        binding.btnValidateTicketToBurn.setOnClickListener {
            if (!isBtnToAddBurnTicketActivated) return@setOnClickListener

            binding.btnAddTicketsToBurnProgress.visibility = View.VISIBLE
            binding.plusIcon.visibility = View.GONE
            binding.tvAddTicketBurnBtn.visibility = View.GONE

            val selectedTeamID = event?.id.toString()
            eventViewModel.validateTicketToBurn(
                eventID = selectedTeamID,
                burnCode = eventViewModel.burnBarcode.value,
                burnPurchaseID = eventViewModel.burnOrderNumber.value,
            ) { response ->
                binding.btnAddTicketsToBurnProgress.visibility = View.GONE
                binding.plusIcon.visibility = View.VISIBLE
                binding.tvAddTicketBurnBtn.visibility = View.VISIBLE
                // Error and response are handled independently; each shows its own result when
                // present.
                response.error?.let {
                    showErrorModal(it)
                }
                response.response?.let { validatedTicketResponse ->
                    eventViewModel.updateBurnBarcode("")
                    binding.tidBurnBarcode.setText("")
                    binding.fixOrderNumber.visibility = View.VISIBLE
                    binding.tilBurnOrderNumber.visibility = View.GONE
                    binding.tvBurnOrderNumberFix.text = validatedTicketResponse.purchaseID.toString()

                    val currentTickets = eventViewModel.ticketsAddedToBurn.value.orEmpty()
                    // Missing limits mean no cap in this check. For example, remaining 2 with
                    // three tickets already added shows the limit modal and stops.
                    val remainingBurnLimit = validatedTicketResponse.burnLimits?.remaining ?: Int.MAX_VALUE

                    if (currentTickets.size > remainingBurnLimit) {
                        val errorMessage = getString(TicketsR.string.error_exceed_burn_limit)
                        showErrorModal(errorMessage)
                        return@validateTicketToBurn
                    }

                    // For a season pass, the view model is initialised with the remaining burns,
                    // and the counter row appears.
                    if (validatedTicketResponse.isSeasonPass == true) {
                        val remainingBurnLimit = validatedTicketResponse.burnLimits?.remaining ?: 0
                        eventViewModel.initSeasonPassBurn(remainingBurnLimit)
                        binding.llSeasonPassCounter.visibility = View.VISIBLE
                        binding.burnTicketsQty.visibility = View.VISIBLE

                        eventViewModel.seasonPassBurnCount.observe(this) { count ->
                            binding.tvSeasonPassCount.text = count.toString()
                            val unitText = if (count == 1) getString(TicketsR.string.ticket_singular) else getString(TicketsR.string.ticket_plural)
                            binding.burnTicketsQty.text = "$count $unitText"
                            val remainingBurnLimit = validatedTicketResponse.burnLimits?.remaining ?: 0

                            // Minus is enabled above 1, and plus is enabled below the remaining
                            // burns. For example, with remaining 3 and count 3 only minus is
                            // enabled. The tints mirror the enabled state.
                            binding.btnMinusSeasonPass.isEnabled = count > 1
                            binding.btnPlusSeasonPass.isEnabled = count < remainingBurnLimit

                            val colorActive = Color.parseColor("#334155")
                            val colorDisabled = Color.parseColor("#D1D5DB")

                            binding.btnMinusSeasonPass.imageTintList =
                                ColorStateList.valueOf(
                                    if (binding.btnMinusSeasonPass.isEnabled) colorActive else colorDisabled,
                                )
                            binding.btnPlusSeasonPass.imageTintList =
                                ColorStateList.valueOf(
                                    if (binding.btnPlusSeasonPass.isEnabled) colorActive else colorDisabled,
                                )
                        }
                        binding.btnPlusSeasonPass.setOnClickListener {
                            eventViewModel.increaseSeasonPassBurn()
                        }
                        binding.btnMinusSeasonPass.setOnClickListener {
                            eventViewModel.decreaseSeasonPassBurn()
                        }
                    }
                    // The close button undoes the frozen order: inputs are cleared, the order
                    // field unlocked, the counter reset with 1, picks dropped, and the counter and
                    // quantity hidden.
                    binding.closeBurnOrderNumberFix.setOnClickListener {
                        cleanNormalBurnTicketSection()
                        binding.tvBurnOrderNumberFix.text = null
                        binding.tilBurnOrderNumber.visibility = View.VISIBLE
                        binding.fixOrderNumber.visibility = View.GONE
                        eventViewModel.initSeasonPassBurn(1)
                        eventViewModel.setTicketsSelectedToBurn(listOf())
                        binding.llSeasonPassCounter.visibility = View.GONE
                        binding.burnTicketsQty.visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * Shows the flexible-credit panel and overrides only the non-empty texts from config. A typed
     * code is validated on tap. Success stores the code and posts FLEX_OPEN; failure clears the
     * code, posts FLEX_REQUIRED and shows the modal.
     */
    private fun setFlexTicketsUI() {
        binding.clTicketsFlex.visibility = View.VISIBLE
        teamConfig?.flexible?.get(eventID.toString())?.let { flexConfig ->
            val title = flexConfig.title
            val label = flexConfig.label
            val placeholder = flexConfig.placeholder
            val description = flexConfig.description

            if (!title.isNullOrEmpty()) {
                binding.tvTicketsFlexTitle.text = title
            }
            if (!description.isNullOrEmpty()) {
                binding.tvTicketsFlexDescription.text = "🎟️ $description"
            }
            if (!label.isNullOrEmpty()) {
                binding.tvFlexLabel.text = label
            }
            if (!placeholder.isNullOrEmpty()) {
                binding.tilFlexInput.hint = placeholder
            }
        }
        binding.toggleFlexTickets.setOnCheckedChangeListener(onSetClickListenerFlexTicketSwitch())

        binding.tidFlexInput.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    eventViewModel.updateCreditCodeToValidate(s.toString())
                    validateBtnToAddFlexCredit()
                }
                override fun afterTextChanged(s: Editable?) {}
            },
        )

        // Uses the same flag guard as the burn button, since only clickability and colors mark it
        // off.
        binding.btnValidateCreditCode.setOnClickListener {
            if (!isBtnToAddFlexTicketActivated) return@setOnClickListener
            setLoadingValidateCreditCodeUI()
            // An empty string is sent when the event is missing.
            val eventID = event?.id?.toString() ?: ""
            val creditCode = eventViewModel.creditCodeInput.value.orEmpty()
            eventViewModel.validateFlexCode(
                eventID = eventID,
                creditCode = creditCode,
                onSuccess = { code ->
                    this.creditCode = code
                    eventViewModel.setEventStatus(EventStatus.FLEX_OPEN)
                    setFinishedValidateCreditCodeUI(wasSuccess = true)
                },
                onError = { errorMessage ->
                    this.creditCode = null
                    eventViewModel.setEventStatus(EventStatus.FLEX_REQUIRED)
                    setFinishedValidateCreditCodeUI(wasSuccess = false)
                    eventViewModel.clearCreditCodeResponse()
                    showErrorModal(errorMessage)
                },
            )
        }
    }

    /**
     * Greys the flex button: no clicks, no elevation, gray icon and text.
     */
    private fun disableBtnToValidateCreditFlex() {
        binding.btnValidateCreditCode.isClickable = false
        binding.btnValidateCreditCode.cardElevation = 0f
        val grayColor = ContextCompat.getColor(this, TicketsR.color.gray_400)
        binding.plusIconValidateCreditCode.setColorFilter(grayColor)
        binding.tvValidateCreditCode.setTextColor(grayColor)
    }

    /**
     * Restores clicks, an elevation of 8 and dark text and icon.
     */
    private fun activateBtnToValidateCreditFlex() {
        binding.btnValidateCreditCode.isClickable = true
        binding.btnValidateCreditCode.cardElevation = 8f
        val darkGrayColor = ContextCompat.getColor(this, TicketsR.color.gray_700)
        binding.plusIconValidateCreditCode.setColorFilter(darkGrayColor)
        binding.tvValidateCreditCode.setTextColor(darkGrayColor)
    }

    /**
     * Same greying as the flex variant, applied to the burn button.
     */
    private fun disableBtnToValidateTicketBurn() {
        binding.btnValidateTicketToBurn.isClickable = false
        binding.btnValidateTicketToBurn.cardElevation = 0f
        val grayColor = ContextCompat.getColor(this, TicketsR.color.gray_400)
        binding.plusIcon.setColorFilter(grayColor)
        binding.tvAddTicketBurnBtn.setTextColor(grayColor)
    }

    /**
     * Same restoring as the flex variant, applied to the burn button.
     */
    private fun activateBtnToValidateTicketBurn() {
        binding.btnValidateTicketToBurn.isClickable = true
        binding.btnValidateTicketToBurn.cardElevation = 8f
        val darkGrayColor = ContextCompat.getColor(this, TicketsR.color.gray_700)
        binding.plusIcon.setColorFilter(darkGrayColor)
        binding.tvAddTicketBurnBtn.setTextColor(darkGrayColor)
    }

    /**
     * Hides the keyboard, then sends the first six characters as bin; for example, input
     * "12345678" sends "123456". The substring call needs at least six characters, which the bank
     * watcher requires before enabling the button. On error the status returns to
     * ACCESS_PROTECTED.
     */
    private fun validateAccess() {
        currentFocus?.let { view ->
            val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
        val subString = lockedTextInput.substring(0, 6)
        eventViewModel.requestAccess(
            EventRequestAccessBody(
                eventID = event?.id?.toLong() ?: 0L,
                bin = subString,
            ),
            onError = { message ->
                eventViewModel.setEventStatus(EventStatus.ACCESS_PROTECTED)
                showErrorModal(message)
            },
        )
    }

    /**
     * The burn button is active only when both the barcode and the order number are non-empty.
     */
    private fun validateBtnToAddTicketBurn() {
        val isBtnActivated = eventViewModel.burnBarcode.value.orEmpty().isNotEmpty() &&
            eventViewModel.burnOrderNumber.value.orEmpty().isNotEmpty()
        isBtnToAddBurnTicketActivated = isBtnActivated
        if (isBtnActivated) {
            activateBtnToValidateTicketBurn()
        } else {
            disableBtnToValidateTicketBurn()
        }
    }

    /**
     * The flex button is active for any non-empty code.
     */
    private fun validateBtnToAddFlexCredit() {
        val isBtnActivated = !eventViewModel.creditCodeInput.value.isNullOrEmpty()
        isBtnToAddFlexTicketActivated = isBtnActivated
        if (isBtnActivated) {
            activateBtnToValidateCreditFlex()
        } else {
            disableBtnToValidateCreditFlex()
        }
    }

    private fun setLoadingValidateCreditCodeUI() {
        binding.btnValidateCreditCodeProgress.visibility = View.VISIBLE
        binding.plusIconValidateCreditCode.visibility = View.GONE
        binding.tvValidateCreditCode.visibility = View.GONE
    }

    /**
     * Restores the button and clears the input in both cases. On success it shows the pass
     * barcode, the remaining credits (credits minus used, so 10 and 4 give 6) and the redeemable
     * count.
     */
    private fun setFinishedValidateCreditCodeUI(wasSuccess: Boolean) {
        binding.btnValidateCreditCodeProgress.visibility = View.GONE
        binding.plusIconValidateCreditCode.visibility = View.VISIBLE
        binding.tvValidateCreditCode.visibility = View.VISIBLE
        eventViewModel.updateCreditCodeToValidate("")
        binding.tidFlexInput.setText("")

        if (wasSuccess) {
            val codeData = eventViewModel.creditCodeResponse.value
            binding.tvTitleDescriptionFlex.visibility = View.VISIBLE
            binding.tvDescriptionLine1Flex.visibility = View.VISIBLE
            binding.tvDescriptionLine2Flex.visibility = View.VISIBLE
            val availableCodes = codeData?.available ?: 0
            // The plural is used for 0 or more than 1, and the singular for 1. When the response
            // is missing, available is null, which is not 0, so the singular is chosen.
            val creditsUnit = if (availableCodes > 1 || codeData?.available == 0) {
                getString(TicketsR.string.credits_plural)
            } else {
                getString(TicketsR.string.credit_singular)
            }

            val creditsAvailable = (codeData?.credits ?: 0) - (codeData?.used ?: 0)
            binding.tvTitleDescriptionFlex.text =
                getString(TicketsR.string.season_pass, codeData?.barcode)
            binding.tvDescriptionLine1Flex.text =
                getString(
                    TicketsR.string.avaible_credits,
                    creditsAvailable,
                )
            binding.tvDescriptionLine2Flex.text =
                getString(
                    TicketsR.string.avaible_redeem_codes,
                    codeData?.available,
                    creditsUnit,
                )
            return
        } else {
            binding.tvTitleDescriptionFlex.visibility = View.GONE
            binding.tvDescriptionLine1Flex.visibility = View.GONE
            binding.tvDescriptionLine2Flex.visibility = View.GONE
        }
    }

    /**
     * Clears the typed values and the added tickets in the view model, then empties both fields,
     * which also fires their watchers. Finally it revalidates, so the button greys.
     */
    private fun cleanNormalBurnTicketSection() {
        eventViewModel.updateBurnOrderNumber("")
        eventViewModel.updateBurnBarcode("")
        eventViewModel.cleanTicketsAddedToBurn()
        binding.tidBurnOrderNumber.setText("")
        binding.tidBurnBarcode.setText("")
        validateBtnToAddTicketBurn()
    }

    /**
     * When checked without a key, the switch opens login. With a key, it posts BURN_REQUIRED,
     * opens the season-pass section, shows the skeleton and requests seats. A non-empty response
     * turns on season-pass mode and selects the first seat; an empty one leaves only normal entry.
     * When unchecked, it hides the options and posts OPEN, or ACCESS_PROTECTED while the bank gate
     * is still closed.
     */
    private fun onSetClickListenerBurnTicketSwitch(): CompoundButton.OnCheckedChangeListener {
        return CompoundButton.OnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                val userKey = eventViewModel.publicKey.value

                // The switch stays checked while the login screen opens, and onActivityResult
                // unchecks it after a successful login.
                if (userKey.isNullOrEmpty()) {
                    this@EventDetailsActivity.requiredLoggin()
                } else {
                    this@EventDetailsActivity.eventViewModel.setEventStatus(EventStatus.BURN_REQUIRED)
                    this@EventDetailsActivity.eventViewModel.setIsBurnDigitalSeasonPassShown(true)
                    this@EventDetailsActivity.eventViewModel.setIsBurnNormalInputShown(false)

                    binding.skeletonLoadingBurnTickets.visibility = View.VISIBLE

                    eventViewModel.getAvailableSeatsToBurn(
                        AvailableSeatsToBurnRequest(
                            eventID = this@EventDetailsActivity.event?.id?.toLong() ?: 0L,
                            publicKey = this@EventDetailsActivity.eventViewModel.publicKey.value ?: "",
                        ),
                    ) { response ->
                        binding.skeletonLoadingBurnTickets.clearAnimation()
                        binding.skeletonLoadingBurnTickets.visibility = View.GONE
                        this.eventViewModel.setIsBurnTicketsWithSeassonPass(!response.isNullOrEmpty())
                        if (!response.isNullOrEmpty()) {
                            this.eventViewModel.setIsBurnDigitalSeasonPassShown(true)
                            this.eventViewModel.setIsBurnNormalInputShown(false)
                            this.eventViewModel.setSeatSelectedToBurn(response[0])
                        }
                    }
                }
            } else {
                binding.skeletonLoadingBurnTickets.clearAnimation()
                binding.clBothBurnOptions.visibility = View.GONE
                binding.skeletonLoadingBurnTickets.visibility = View.GONE
                // The status returns to OPEN unless the event needs a bank card and no access code
                // has been granted yet.
                if (this@EventDetailsActivity.event?.is_bank_required != true ||
                    !eventViewModel.codeAccess.value.isNullOrEmpty()
                ) {
                    this@EventDetailsActivity.eventViewModel.setEventStatus(EventStatus.OPEN)
                } else {
                    this@EventDetailsActivity.eventViewModel
                        .setEventStatus(EventStatus.ACCESS_PROTECTED)
                }
            }
        }
    }

    /**
     * Same pattern as the burn switch: when checked without a key, it opens login; otherwise it
     * posts FLEX_REQUIRED and shows the input. When unchecked, it clears the code, the response
     * and the summary lines, then restores the status with the same bank-gate rule.
     */
    private fun onSetClickListenerFlexTicketSwitch(): CompoundButton.OnCheckedChangeListener {
        return CompoundButton.OnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                val userKey = eventViewModel.publicKey.value
                if (userKey.isNullOrEmpty()) {
                    this@EventDetailsActivity.requiredLoggin()
                } else {
                    this@EventDetailsActivity.eventViewModel.setEventStatus(EventStatus.FLEX_REQUIRED)
                    binding.clFlexInputWrapper.visibility = View.VISIBLE
                }
            } else {
                binding.clFlexInputWrapper.visibility = View.GONE
                binding.tvTitleDescriptionFlex.visibility = View.GONE
                binding.tvDescriptionLine1Flex.visibility = View.GONE
                binding.tvDescriptionLine2Flex.visibility = View.GONE
                eventViewModel.updateCreditCodeToValidate("")
                binding.tidFlexInput.setText("")
                eventViewModel.clearCreditCodeResponse()
                if (this@EventDetailsActivity.event?.is_bank_required != true ||
                    !eventViewModel.codeAccess.value.isNullOrEmpty()
                ) {
                    this@EventDetailsActivity.eventViewModel.setEventStatus(EventStatus.OPEN)
                } else {
                    this@EventDetailsActivity.eventViewModel
                        .setEventStatus(EventStatus.ACCESS_PROTECTED)
                }
            }
        }
    }

    /**
     * Reuses one dialog and is not cancelable, so only its button closes it. The title and button
     * labels come from resources, and the message is shown as given.
     */
    private fun showErrorModal(message: String) {
        errorDialog.setContentView(R.layout.dialog_error)
        errorDialog.setCancelable(false)
        val modalTitle = errorDialog.findViewById(R.id.tvErrorModalTextTitle) as TextView
        val modalDescription =
            errorDialog.findViewById(R.id.tvErrorModalTextDescription) as TextView
        val modalButton = errorDialog.findViewById(R.id.btnErrorAccept) as MaterialButton
        modalTitle.text = getText(R.string.fanid_modal_error_header)
        modalDescription.text = message
        modalButton.text = getText(R.string.modal_success_button)
        modalButton.setOnClickListener {
            // Navigation back happens before the dialog is cancelled, and only for the not-loaded
            // message.
            if (message == ERROR_EVENT_NOT_LOADED) {
                onBackPressedDispatcher.onBackPressed()
            }
            errorDialog.cancel()
        }
        errorDialog.show()
    }

    /**
     * Changes visibility immediately, without animation.
     */
    private fun showViewtWithEffect(view: View) {
        view.visibility = View.VISIBLE
    }

    /**
     * Hides the view immediately, without animation.
     */
    private fun hiddeViewWithEffect(view: View) {
        view.visibility = View.GONE
    }

    /**
     * Recolors the password button from the current text; the click handler re-checks emptiness on
     * its own.
     */
    private fun validatePasswordInput() {
        val passwordString: String = password ?: ""
        if (passwordString.isNotEmpty()) {
            activeAccessPasswordButton()
        } else {
            disableAccessPasswordButton()
        }
    }

    /**
     * Only hides the spinner and darkens the label; clicks are not affected.
     */
    private fun activeAccessPasswordButton() {
        binding.btnValidateAccessCodeProgress.visibility = View.GONE
        binding.tvBtnValidateAccessCode.visibility = View.VISIBLE
        val colorGray700 = getColor(TicketsR.color.gray_700)
        binding.tvBtnValidateAccessCode.setTextColor(colorGray700)
    }

    private fun disableAccessPasswordButton() {
        binding.btnValidateAccessCodeProgress.visibility = View.GONE
        binding.tvBtnValidateAccessCode.visibility = View.VISIBLE
        val colorGray300 = Color.parseColor("#D1D5DB")
        binding.tvBtnValidateAccessCode.setTextColor(colorGray300)
    }

    private fun setLoadingAccessPasswordButton() {
        binding.btnValidateAccessCodeProgress.visibility = View.VISIBLE
        binding.tvBtnValidateAccessCode.visibility = View.GONE
    }

    /**
     * Empties the field; setText also fires the watcher, which stores the empty text again.
     */
    private fun cleanAccessPassword() {
        password = ""
        binding.etAccessCodeInput.setText("")
    }

    /**
     * The result is checked in onActivityResult against REQUEST_SOLLEZO_LOGIN.
     */
    private fun requiredLoggin() {
        SollezoLoginActivity.start(this)
    }

    /**
     * After a successful login, both switches are unchecked, which runs their unchecked branches.
     * The user then taps again, and onResume has refreshed the public key by then.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == SollezoLoginActivity.REQUEST_SOLLEZO_LOGIN && resultCode == RESULT_OK) {
            if (binding.toggleBurnTickets.isChecked) {
                binding.toggleBurnTickets.isChecked = false
            }
            if (binding.toggleFlexTickets.isChecked) {
                binding.toggleFlexTickets.isChecked = false
            }
        }
    }
}
