/*
 * Runs a multi-step ticket purchase inside one activity by swapping the fragment in
 * purchaseContainer whenever PurchaseViewModel publishes a new PurchaseStep. Fragments and this
 * activity move the flow forward by writing purchaseStep. onBackPressed moves it backward through
 * the same LiveData, so the step observer is the one place where the visible screen changes. A
 * second LiveData, uiController, carries the bottom bar's texts, visibility and button action, and
 * the activity applies it field by field. While a reservation exists, a one-second countdown runs
 * on a Handler and ends the activity with RESULT_CANCELED when it reaches zero. Reservations are
 * created and deleted through the view model, with a LoadingScreen dialog shown during each call.
 */
package com.sollezo.tickets.ui.purchase

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StrikethroughSpan
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.sollezo.core.auth.SollezoLoginManager
import com.sollezo.core.extensions.argument
import com.sollezo.core.extensions.nonNullObserve
import com.sollezo.core.ui.auth.SollezoLoginActivity
import com.sollezo.core.ui.base.SollezoActivity
import com.sollezo.core.ui.document.DocumentFragment
import com.sollezo.core.viewmodels.AccountViewModel
import com.sollezo.core.viewmodels.LoadingScreen
import com.sollezo.tickets.R
import com.sollezo.tickets.databinding.ActivityPurchaseBinding
import com.sollezo.tickets.helpers.PaymentProcessors
import com.sollezo.tickets.models.PurchaseInput
import com.sollezo.tickets.models.PurchaseStep
import com.sollezo.tickets.models.PurchaseUIController
import com.sollezo.tickets.ui.cards.BMCardsFragment
import com.sollezo.tickets.ui.cards.CardFragment
import com.sollezo.tickets.ui.complements.ComplementsFragment
import com.sollezo.tickets.ui.extras.SeatExtrasFragment
import com.sollezo.tickets.viewmodels.PurchaseViewModel
import com.google.android.material.button.MaterialButton
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import java.util.Locale

/**
 * Must be launched with a PurchaseInput extra under ARG_PURCHASE_INPUT; start() in the companion
 * builds that intent.
 */
class PurchaseActivity : SollezoActivity() {

    /**
     * Uses the same key that start() passes to putExtra, and is handed to PurchaseViewModel
     * through parametersOf.
     */
    private val purchaseInput: PurchaseInput by argument(ARG_PURCHASE_INPUT)

    private lateinit var binding: ActivityPurchaseBinding
    /**
     * Seconds left on the current reservation. It is set once from the reservation's expiration
     * when a countdown starts, and timerRunnable decrements it before each display.
     */
    private var mSecondsLeft = 0
    /**
     * Non-null while a countdown is scheduled. The reservation observer creates it only when it is
     * null, and cancelTimer sets it back to null, so repeated reservation updates never start a
     * second countdown.
     */
    private var timerHandler: Handler? = null
    /**
     * Created in initUI and reused by launchErrorModal, which resets its content view every time
     * it is shown.
     */
    private lateinit var errorDialog: Dialog

    private val accountViewModel by viewModel<AccountViewModel>()

    /**
     * The Koin factory receives purchaseInput, so the first access to this view model also reads
     * the intent extra.
     */
    private val purchaseViewModel by viewModel<PurchaseViewModel> {
        parametersOf(purchaseInput)
    }

    /**
     * Ticks once per second and pre-decrements mSecondsLeft. A starting value of 3 shows 0:02,
     * then 0:01, and the third run reaches 0 and closes the activity. The text is mSecondsLeft /
     * 60 followed by mSecondsLeft % 60 padded to two digits: with 125 left after the decrement,
     * the values are 2 and 5, giving 2:05.
     */
    private val timerRunnable = object : Runnable {
        override fun run() {
            if (--mSecondsLeft > 0) {
                val minutes = (mSecondsLeft % 60)
                val hours = (mSecondsLeft / 60)
                binding.tvTimer.text = String.format(Locale.getDefault(), "%d:%02d", hours, minutes)
                // Re-posts itself only while time remains. The else branch never re-posts, so the
                // chain of ticks stops there.
                timerHandler?.postDelayed(this, 1000)
            } else {
                // On expiry the handler is cleared first. The activity then returns
                // RESULT_CANCELED, using its own launching intent as the result data, and
                // finishes.
                cancelTimer()
                setResult(RESULT_CANCELED, intent)
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityPurchaseBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Lets content draw behind the system bars. The listener below sizes statusBarOverlay to
        // the status bar height and pads the root's bottom by the navigation bar height, which
        // keeps the bottom bar above the navigation bar.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        val statusBarOverlay = binding.statusBarOverlay
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, insets ->
            val statusHeight = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
            val navigationHeight = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
            val layoutParams = statusBarOverlay.layoutParams
            layoutParams.height = statusHeight
            statusBarOverlay.layoutParams = layoutParams
            statusBarOverlay.requestLayout()
            view.setPadding(0, 0, 0, navigationHeight)
            insets
        }

        // Must run before anything can call launchErrorModal, because that method relies on
        // errorDialog being initialised.
        initUI()

        binding.toolbar.setNavigationOnClickListener { onBackPressed() }

        // Skips the promotions step. The target depends on venue.type: 1, a null type or any
        // unknown value go to Venue, and 2 goes to VenueList. Type 3 selects the first section of
        // the first zone and then goes straight to Section.
        binding.btnOmit.setOnClickListener {
            val step = when (purchaseViewModel.venue.value?.type) {
                1 -> PurchaseStep.Venue
                2 -> PurchaseStep.VenueList
                3 -> {
                    // The section is set before purchaseStep changes because the Section branch of
                    // the step observer reads purchaseViewModel.section to choose its fragment.
                    purchaseViewModel.setSection(
                        purchaseViewModel.venue.value?.zones?.get(0)?.sections?.get(0),
                    )
                    PurchaseStep.Section
                }

                else -> PurchaseStep.Venue
            }
            purchaseViewModel.purchaseStep.value = step
        }

        purchaseViewModel.venue.nonNullObserve(this) {
            // Shows the event name as the title. A later uiController.title can overwrite it, and
            // whichever update arrives last is the one displayed.
            binding.tvTitle.text = it.event?.name
        }

        // Starts the countdown from the first non-null reservation and stops it when the
        // reservation becomes null. The current time comes from kronosClock, falling back to the
        // device clock if that call throws. Both are converted to seconds so they can be
        // subtracted from expiration: an expiration of 1000 at a current time of 880 gives 120,
        // which the first tick displays as 1:59.
        purchaseViewModel.reservation.observe(this) {
            if (it != null) {
                val currentSeconds = try {
                    purchaseViewModel.kronosClock.getCurrentTimeMs() / 1000
                } catch (e: Exception) {
                    System.currentTimeMillis() / 1000
                }
                // This guard stops later reservation updates from resetting mSecondsLeft or
                // posting the runnable a second time.
                if (timerHandler == null) {
                    mSecondsLeft = (it.expiration - currentSeconds).toInt()
                    timerHandler = Handler()
                    timerHandler?.post(timerRunnable)
                }
            } else {
                cancelTimer()
            }
        }

        accountViewModel.user.nonNullObserve(this) {
            // Refetches cards each time a non-null user is published. The callback is empty, so
            // nothing in this activity reacts directly when the call completes.
            accountViewModel.getUserCards { }
        }

        // Applies a PurchaseUIController partially. Each null field leaves its view unchanged, so
        // a step can change only the button without touching the texts. This observer only ever
        // makes tvOriginalPrice visible; hiding it again happens in the Section and
        // TransactionProviders branches.
        purchaseViewModel.uiController.nonNullObserve(this) { ui ->
            ui.title?.let {
                binding.tvTitle.text = it
            }
            ui.infoText?.let {
                binding.tvPurchaseInfo.text = it
            }
            ui.originalPrice?.let {
                binding.tvOriginalPrice.text = SpannableString(it).apply {
                    // The strikethrough spans the whole string, from index 0 to its length.
                    setSpan(StrikethroughSpan(), 0, it.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                binding.tvOriginalPrice.visibility = View.VISIBLE
            }
            ui.totalText?.let {
                binding.tvPurchaseTotal.text = it
            }
            ui.textVisible?.let {
                // INVISIBLE rather than GONE keeps the space taken by the info and total texts
                // while they are hidden.
                val visibility = if (it) View.VISIBLE else View.INVISIBLE
                binding.tvPurchaseInfo.visibility = visibility
                binding.tvPurchaseTotal.visibility = visibility
            }
            ui.bottomBarVisible?.let {
                binding.bottomBarLayout.visibility = if (it) View.VISIBLE else View.GONE
            }
            ui.buttonText?.let {
                binding.btnNext.text = it
            }
            ui.buttonEnabled?.let {
                binding.btnNext.isEnabled = it
            }
            // The button's listener is replaced only when an action is supplied. A controller
            // without an action keeps the previous step's action attached to the button.
            ui.buttonAction?.let { action ->
                binding.btnNext.setOnClickListener {
                    action()
                }
            }
        }

        // Each branch logs the step and replaces the fragment in purchaseContainer, and most
        // branches also publish a new uiController for the bottom bar.
        purchaseViewModel.purchaseStep.nonNullObserve(this) { step ->
            when (step) {
                is PurchaseStep.Promotions -> {
                    Log.i("PurchaseActivity", "PurchaseStep.Promotions")
                    binding.ivMenuAction.visibility = View.INVISIBLE
                    setStepFragment(PromotionsFragment())
                    binding.btnOmit.visibility = View.VISIBLE
                    purchaseViewModel.uiController.value =
                        PurchaseUIController(null, null, null, null, false, null, false, null) {
                            getVenue()
                        }
                }

                is PurchaseStep.Venue -> {
                    Log.i("PurchaseActivity", "PurchaseStep.Venue")
                    binding.btnOmit.visibility = View.GONE
                    binding.ivMenuAction.visibility = View.VISIBLE
                    binding.ivMenuAction.setImageResource(R.drawable.ic_list)
                    // The menu icon switches to VenueZones, whose branch rewires the icon to
                    // return here, so the two steps alternate.
                    binding.ivMenuAction.setOnClickListener {
                        purchaseViewModel.purchaseStep.value = PurchaseStep.VenueZones
                    }
                    setStepFragment(VenueFragment.newInstance())
                    purchaseViewModel.uiController.value =
                        PurchaseUIController(null, null, null, null, false, null, false, null) {
                            purchaseViewModel.purchaseStep.value = PurchaseStep.Section
                        }
                }

                is PurchaseStep.VenueList -> {
                    Log.i("PurchaseActivity", "PurchaseStep.VenueList")
                    binding.btnOmit.visibility = View.GONE
                    binding.ivMenuAction.visibility = View.GONE
                    setStepFragment(BMVenueListFragment.newInstance())
                    purchaseViewModel.uiController.value =
                        PurchaseUIController(null, null, null, null, false, null, false, null) {
                            if (accountViewModel.publicKey != null) {
                                setReservation()
                            } else {
                                SollezoLoginActivity.start(this)
                            }
                        }
                }

                is PurchaseStep.VenueZones -> {
                    Log.i("PurchaseActivity", "PurchaseStep.Venuezones")
                    // No uiController is published here, so the controller set by the Venue branch
                    // stays in effect.
                    binding.ivMenuAction.setImageResource(R.drawable.ic_venue)
                    binding.ivMenuAction.setOnClickListener {
                        purchaseViewModel.purchaseStep.value = PurchaseStep.Venue
                    }
                    setStepFragment(VenueZonesFragment.newInstance())
                }

                PurchaseStep.Section -> {
                    Log.i("PurchaseActivity", "PurchaseStep.Section")
                    binding.tvOriginalPrice.visibility = View.GONE
                    binding.ivMenuAction.visibility = View.INVISIBLE
                    // Only a section whose numbered value is 1 gets SectionFragment; any other
                    // value gets UnnumberedSectionFragment. A null section leaves the current
                    // fragment in place but still publishes the controller below.
                    purchaseViewModel.section.value?.let {
                        val fragment = if (it.numbered == 1) {
                            SectionFragment.newInstance()
                        } else {
                            UnnumberedSectionFragment.newInstance()
                        }
                        setStepFragment(fragment)
                    }
                    purchaseViewModel.uiController.value =
                        PurchaseUIController(null, null, null, null, false, null, null, null) {
                            if (accountViewModel.publicKey != null) {
                                setReservation()
                            } else {
                                SollezoLoginActivity.start(this)
                            }
                        }
                }

                is PurchaseStep.Fiscal -> {
                    Log.i("PurchaseActivity", "PurchaseStep.Fiscal")
                    bmDialogViewModel.onSuccess()
                    setStepFragment(FragmentTax.newInstance())
                }

                is PurchaseStep.Complements -> {
                    Log.i("PurchaseActivity", "PurchaseStep.Complements")
                    bmDialogViewModel.onSuccess()
                    setStepFragment(ComplementsFragment.newInstance())
                }

                PurchaseStep.Extras -> {
                    Log.i("PurchaseActivity", "PurchaseStep.Extras")
                    bmDialogViewModel.onSuccess()
                    setStepFragment(SeatExtrasFragment.newInstance())
                }

                PurchaseStep.TransactionProviders -> {
                    Log.i("PurchaseActivity", "PurchaseStep.TransactionProviders")
                    // tvOriginalPrice is hidden here because the uiController observer only ever
                    // shows it.
                    setStepFragment(TransactionProvidersFragment.newInstance())
                    purchaseViewModel.uiController.value =
                        PurchaseUIController(null, null, null, null, null, null, false, getString(R.string.next))
                    binding.tvOriginalPrice.visibility = View.GONE
                }

                PurchaseStep.UserCards -> {
                    Log.i("PurchaseActivity", "PurchaseStep.UserCards")
                    val identifier = purchaseViewModel.selectedProvider.value?.identifier
                    // Only these two processors go through the saved-cards screen. Any other
                    // provider jumps straight to CardInfo(true).
                    if (identifier == PaymentProcessors.VISA_CYBERSOURCE.identifier ||
                        identifier == PaymentProcessors.CONEKTA.identifier
                    ) {
                        // The cards fragment and its controller are set only inside the
                        // getUserCards callback, so the screen changes only after a non-null user
                        // is available and that call completes.
                        accountViewModel.user.nonNullObserve(this) {
                            accountViewModel.getUserCards(
                                identifier,
                            ) {
                                setStepFragment(BMCardsFragment())
                                purchaseViewModel.uiController.value =
                                    PurchaseUIController(null, null, null, null, null, null, false)
                            }
                        }
                    } else {
                        purchaseViewModel.purchaseStep.value = PurchaseStep.CardInfo(true)
                    }
                }

                is PurchaseStep.CardInfo -> {
                    Log.i("PurchaseActivity", "PurchaseStep.CardInfo")
                    // addingCard comes from the step; the UserCards branch sends true when it
                    // forwards a provider without saved cards.
                    setStepFragment(CardFragment.newInstance(step.addingCard))
                    purchaseViewModel.uiController.value =
                        PurchaseUIController(null, null, null, null, null, null, false)
                }

                is PurchaseStep.Confirmation -> {
                    Log.i("PurchaseActivity", "PurchaseStep.Confirmation")
                    setStepFragment(ConfirmationFragment.newInstance())
                    purchaseViewModel.uiController.value =
                        PurchaseUIController(
                            getString(R.string.purchase_status_title),
                            null,
                            null,
                            null,
                            null,
                            true,
                            true,
                        )
                }

                is PurchaseStep.WebPayment -> {
                    Log.i("PurchaseActivity", "PurchaseStep.WebPayment")
                    // A missing htmlForm, iframe or brickScript is turned into an empty string, so
                    // the fragment always receives non-null arguments.
                    setStepFragment(
                        WebPaymentValidationFragment.newInstance(
                            url = step.url,
                            operationID = step.operationID,
                            paymentID = step.paymentID,
                            htmlForm = step.htmlForm.orEmpty(),
                            iframe = step.iframe.orEmpty(),
                            argBrickScript = step.brickScript.orEmpty(),
                        ),
                    )
                    purchaseViewModel.uiController.value =
                        PurchaseUIController(null, null, null, null, null, false)
                }

                is PurchaseStep.OxxoDetails -> {
                    Log.i("PurchaseActivity", "PurchaseStep.OxxoDetails")
                    // The countdown stops once a payment reference is shown, so reservation expiry
                    // can no longer finish the activity from here on.
                    cancelTimer()
                    setStepFragment(OxxoPayConfirmationFragment.newInstance(step.response))
                }

                is PurchaseStep.OpenpayCash -> {
                    Log.i("PurchaseActivity", "PurchaseStep.OpenpayCash")
                    cancelTimer()
                    setStepFragment(OpenPayCashConfirmationFragment.newInstance(step.response))
                }

                is PurchaseStep.ConektaSpeiDetails -> {
                    Log.i("PurchaseActivity", "PurchaseStep.ConektaSpeiDetails")
                    cancelTimer()
                    setStepFragment(ConektaSpeiConfirmationFragment.newInstance(step.response))
                }

                is PurchaseStep.KreditoDetails -> {
                    Log.i("PurchaseActivity", "PurchaseStep.KreditoDetails")
                    cancelTimer()
                    setStepFragment(KreditoConfirmationFragment.newInstance())
                    purchaseViewModel.uiController.value =
                        PurchaseUIController(null, null, null, null, null, true)
                }

                is PurchaseStep.OpenpaySpeiDetails -> {
                    Log.i("PurchaseActivity", "PurchaseStep.OpenpaySpeiDetails")
                    cancelTimer()
                    // The document is shown only when the response has a url. The close button
                    // calls onBackPressed, which has no case for this step, so it falls to the
                    // default branch and leaves the activity.
                    step.response.url?.let {
                        setStepFragment(DocumentFragment.newInstance(it, true, true))
                    }
                    purchaseViewModel.uiController.value =
                        PurchaseUIController(
                            null,
                            null,
                            null,
                            null,
                            false,
                            null,
                            true,
                            getString(R.string.bm_purchase_close),
                        ) {
                            onBackPressed()
                        }
                }

                is PurchaseStep.PurchaseSummary -> {
                    Log.i("PurchaseActivity", "PurchaseStep.PurchaseSummary")
                    cancelTimer()
                    // Setting RESULT_OK here makes leaving after the summary report success to the
                    // caller, unlike the RESULT_CANCELED sent on expiry.
                    setResult(Activity.RESULT_OK)
                    setStepFragment(PurchaseSummaryFragment.newInstance())
                    purchaseViewModel.uiController.value =
                        PurchaseUIController(null, null, null, null, null, false)
                }
            }
        }

        // Initial venue load. The Promotions step can call getVenue again through its button.
        getVenue()
    }

    private fun initUI() {
        errorDialog = Dialog(this, com.sollezo.core.R.style.TransparentDialogTheme)
    }

    /**
     * Shows a loading dialog, requests the venue and dismisses the dialog in the callback. The
     * isFinishing guard skips all work once the activity is closing.
     */
    private fun getVenue() {
        if (!isFinishing) {
            val tag = ""
            val loadingScreen =
                LoadingScreen.getInstance(
                    getString(R.string.getting_venue),
                )
            loadingScreen.show(supportFragmentManager, tag)
            purchaseViewModel.getVenue {
                // Dismissal is skipped if the activity is finishing or the dialog was never added.
                // dismissAllowingStateLoss avoids a state-loss failure if the callback arrives
                // after state is saved, and any exception thrown there is ignored.
                if (!isFinishing && loadingScreen.isAdded) {
                    try {
                        loadingScreen.dismissAllowingStateLoss()
                    } catch (exception: Exception) {
                    }
                }

                // Errors are handed to bmDialogViewModel rather than to launchErrorModal.
                it.error?.let { error ->
                    bmDialogViewModel.onError(error)
                }
            }
        }
    }

    /**
     * Maps each step to the step before it instead of closing. Default back handling is used only
     * for the first screens and for steps without their own case.
     */
    override fun onBackPressed() {
        when (purchaseViewModel.purchaseStep.value) {
            // From the venue screens, back returns to Promotions only when the venue has promos,
            // clearing the chosen promotion first; otherwise the activity is left.
            PurchaseStep.Venue, PurchaseStep.VenueList -> {
                if (
                    purchaseViewModel.venue.value?.promos?.isNotEmpty() == true
                ) {
                    purchaseViewModel.clearPromotion()
                    purchaseViewModel.purchaseStep.value = PurchaseStep.Promotions
                } else {
                    super.onBackPressed()
                }
            }

            // Seats and the section-with-seats selection are cleared in every case. venueType 3
            // matches the btnOmit branch that jumps straight to Section, so it goes back to
            // Promotions or exits. Every other type returns to Venue.
            PurchaseStep.Section -> {
                purchaseViewModel.clearSeats()
                purchaseViewModel.clearSectionWithSeats()
                if (purchaseViewModel.venueType == 3) {
                    if (
                        purchaseViewModel.venue.value?.promos?.isNotEmpty() == true
                    ) {
                        purchaseViewModel.clearPromotion()
                        purchaseViewModel.purchaseStep.value = PurchaseStep.Promotions
                    } else {
                        super.onBackPressed()
                    }
                } else {
                    purchaseViewModel.purchaseStep.value = PurchaseStep.Venue
                }
            }

            // For COP events setReservation puts Fiscal before Complements, so back goes to
            // Fiscal. Otherwise complements and extras are cleared and the reservation is deleted,
            // and deleteReservation then picks Section or VenueList.
            PurchaseStep.Complements ->
                if (purchaseViewModel.reservation.value?.event?.currency == "COP") {
                    purchaseViewModel.purchaseStep.value = PurchaseStep.Fiscal
                } else {
                    purchaseViewModel.clearComplements()
                    purchaseViewModel.clearExtras()
                    deleteReservation()
                }

            // Walks back along setReservation's order: Complements if the event has extraFeatures,
            // else Fiscal for COP, else the reservation is deleted.
            PurchaseStep.Extras ->
                when {
                    purchaseViewModel.reservation.value?.event?.extraFeatures?.isNotEmpty() == true ->
                        purchaseViewModel.purchaseStep.value = PurchaseStep.Complements

                    purchaseViewModel.reservation.value?.event?.currency == "COP" ->
                        purchaseViewModel.purchaseStep.value = PurchaseStep.Fiscal

                    else -> {
                        purchaseViewModel.clearExtras()
                        deleteReservation()
                    }
                }

            // An event with extras goes back to Fiscal for COP or to Extras otherwise. Without
            // extras, one with extraFeatures goes to Complements, and a COP event goes to Fiscal.
            // When none of these apply the reservation is deleted.
            PurchaseStep.TransactionProviders ->
                when {
                    purchaseViewModel.reservation.value?.event?.extras?.isNotEmpty() == true -> {
                        if (purchaseViewModel.reservation.value?.event?.currency == "COP") {
                            purchaseViewModel.purchaseStep.value = PurchaseStep.Fiscal
                        } else {
                            purchaseViewModel.purchaseStep.value = PurchaseStep.Extras
                        }
                    }

                    purchaseViewModel.reservation.value?.event?.extraFeatures?.isNotEmpty() == true ->
                        purchaseViewModel.purchaseStep.value = PurchaseStep.Complements

                    purchaseViewModel.reservation.value?.event?.currency == "COP" ->
                        purchaseViewModel.purchaseStep.value = PurchaseStep.Fiscal

                    else -> deleteReservation()
                }

            is PurchaseStep.UserCards -> {
                // Clearing selectedCard makes the provider screen start with no card chosen.
                purchaseViewModel.selectedCard = null
                purchaseViewModel.purchaseStep.value = PurchaseStep.TransactionProviders
            }

            is PurchaseStep.CardInfo -> {
                purchaseViewModel.selectedCard = null
                // Returns to UserCards only for the two card-list processors and only when the
                // account holds at least one card. Otherwise it goes to TransactionProviders,
                // matching how UserCards forwards other providers to CardInfo(true).
                purchaseViewModel.purchaseStep.value =
                    if ((purchaseViewModel.selectedProvider.value?.identifier == PaymentProcessors.VISA_CYBERSOURCE.identifier ||
                            purchaseViewModel.selectedProvider.value?.identifier == PaymentProcessors.CONEKTA.identifier) &&
                        !accountViewModel.cards.value.isNullOrEmpty()
                    ) {
                        PurchaseStep.UserCards
                    } else {
                        PurchaseStep.TransactionProviders
                    }
            }

            is PurchaseStep.Confirmation -> {
                // Resets every payment input, so choosing a provider again starts fresh. The
                // one-argument controller restores the event name as the title.
                purchaseViewModel.cvv = null
                purchaseViewModel.useBalance = null
                purchaseViewModel.selectedCard = null
                purchaseViewModel.token = null
                purchaseViewModel.purchaseStep.value = PurchaseStep.TransactionProviders
                purchaseViewModel.uiController.value =
                    PurchaseUIController(
                        purchaseViewModel.reservation.value?.event?.name,
                    )
            }

            is PurchaseStep.WebPayment -> {
                // Back from the web payment returns to Confirmation without clearing any payment
                // inputs.
                purchaseViewModel.purchaseStep.value = PurchaseStep.Confirmation
            }

            else -> {
                super.onBackPressed()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when {
            // A successful login completes the action that VenueList or Section started before
            // sending the user to log in.
            requestCode == SollezoLoginActivity.REQUEST_SOLLEZO_LOGIN && resultCode == Activity.RESULT_OK -> {
                setReservation()
            }

            requestCode == SollezoLoginManager.PROFILE_UPDATE_REQUEST_CODE && resultCode == Activity.RESULT_OK -> {
                Log.d("PurchaseActivity", "Profile updated successfully, refreshing user data")
                // After a profile update the user is reloaded using the stored publicKey.
                accountViewModel.getUserLogin(accountViewModel.publicKey) { }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Because cancelTimer nulls timerHandler, the next reservation value the observer receives
        // starts a new countdown from expiration, so the remaining time is recomputed rather than
        // resumed.
        cancelTimer()
    }

    private fun setStepFragment(fragment: Fragment) {
        val fragmentManager: FragmentManager = supportFragmentManager
        val fragmentTransaction: FragmentTransaction = fragmentManager.beginTransaction()
        // replace drops the previous step fragment. Nothing is added to the back stack, so
        // onBackPressed handles every step transition.
        fragmentTransaction.replace(R.id.purchaseContainer, fragment)
        fragmentTransaction.commit()
    }

    /**
     * Creates the reservation behind a loading dialog and chooses the first step after it. COP
     * events go to Fiscal with taxData and idTax reset; otherwise Complements if extraFeatures is
     * non-empty, then Extras if extras is non-empty, else TransactionProviders.
     */
    private fun setReservation() {
        val tag = ""
        val loadingScreen = LoadingScreen.getInstance(
            getString(R.string.creating_reservation),
        )
        loadingScreen.show(supportFragmentManager, tag)
        purchaseViewModel.setReservation { reservation ->
            loadingScreen.dismiss()
            // An error opens the modal, but the two checks are independent, so a result that also
            // carries a reservation still navigates.
            reservation.error?.also { launchErrorModal(it) }
            reservation.reservation?.let {
                val nextStep = when {
                    it.event.currency == "COP" -> {
                        purchaseViewModel.taxData = listOf()
                        purchaseViewModel.idTax = null
                        PurchaseStep.Fiscal
                    }

                    !it.event.extraFeatures.isNullOrEmpty() -> PurchaseStep.Complements
                    !it.event.extras.isNullOrEmpty() -> PurchaseStep.Extras
                    else -> PurchaseStep.TransactionProviders
                }
                purchaseViewModel.purchaseStep.value = nextStep
            }
        }
    }

    private fun deleteReservation() {
        val tag = ""
        val loadingScreen = LoadingScreen.getInstance(
            getString(R.string.deleting_reservation),
        )
        loadingScreen.show(supportFragmentManager, tag)
        // The callback is passed no result, so the same cleanup runs for every outcome.
        purchaseViewModel.deleteReservation {
            loadingScreen.dismiss()
            // Provider choices and section quantities are cleared. The flow then returns to
            // Section for venueType 1 or to VenueList for any other type.
            purchaseViewModel.clearSelectedProvider()
            purchaseViewModel.clearTransactionProviders()
            purchaseViewModel.sectionQuantityMap.clear()
            purchaseViewModel.purchaseStep.value =
                if (purchaseViewModel.venueType == 1) {
                    PurchaseStep.Section
                } else {
                    PurchaseStep.VenueList
                }
        }
    }

    /**
     * Does nothing when no countdown is running. Otherwise it removes pending ticks, nulls the
     * handler so the observer can start a new countdown, and blanks the timer text.
     */
    private fun cancelTimer() {
        timerHandler?.let {
            it.removeCallbacks(timerRunnable)
            timerHandler = null
            binding.tvTimer.text = ""
        }
    }

    /**
     * Re-inflates the shared error layout into errorDialog on every call, then fills the title,
     * description and button. Because setCancelable is false, the back key and outside taps do not
     * close it; only the accept button does.
     */
    private fun launchErrorModal(text: String) {
        errorDialog.setContentView(com.sollezo.core.R.layout.dialog_error)
        errorDialog.setCancelable(false)

        val title = errorDialog.findViewById<TextView>(com.sollezo.core.R.id.tvErrorModalTextTitle)
        val description = errorDialog.findViewById<TextView>(com.sollezo.core.R.id.tvErrorModalTextDescription)
        val btn = errorDialog.findViewById<MaterialButton>(com.sollezo.core.R.id.btnErrorAccept)

        title.text = getText(com.sollezo.core.R.string.fanid_modal_error_header)
        description.text = text
        btn.text = getText(com.sollezo.core.R.string.modal_success_button)

        btn.setOnClickListener {
            errorDialog.cancel()
        }

        errorDialog.show()
    }

    companion object {
        private const val ARG_PURCHASE_INPUT = "PURCHASE_INPUT"
        /**
         * Passed to startActivityForResult so the caller can recognise this activity's result.
         */
        const val REQUEST_CODE_PURCHASE = 45086
        /**
         * Does nothing when callingActivity is null. Otherwise the result, RESULT_OK after the
         * summary or RESULT_CANCELED on expiry, reaches the caller's onActivityResult under
         * REQUEST_CODE_PURCHASE.
         */
        fun start(callingActivity: FragmentActivity?, purchaseInput: PurchaseInput) {
            callingActivity?.let {
                val intent =
                    Intent(it, PurchaseActivity::class.java)
                        .putExtra(ARG_PURCHASE_INPUT, purchaseInput)
                it.startActivityForResult(intent, REQUEST_CODE_PURCHASE)
            }
        }
    }
}
