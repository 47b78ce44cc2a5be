/*
 * Drives PurchaseActivity step by step as a signed-in buyer, through seat choice, complements,
 * extras, providers and the payment outcomes. Each step is a fragment in purchaseContainer. The
 * helpers wait for the expected step and for any LoadingScreen to close, lay the window out by
 * hand, tap, and then idle the main looper so that posted work runs before the next check. Shared
 * state is read from the activity-scoped PurchaseViewModel. Every test starts from open(), and
 * reachGeneralSection and reachProviders replay the common early steps.
 */
package com.sollezo.tickets.ui.purchase

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.prilero.charros.testing.waitUntil
import com.sollezo.core.di.applyBackendSetting
import com.sollezo.core.repositories.SessionRepository
import com.sollezo.core.ui.dialogs.BMGenericDialogFragment
import com.sollezo.core.ui.dialogs.SollezoDialogFragment
import com.sollezo.core.viewmodels.LoadingScreen
import com.sollezo.tickets.R
import com.sollezo.tickets.models.BMOperationStatus
import com.sollezo.tickets.models.PurchaseInput
import com.sollezo.tickets.ui.cards.BMCardsFragment
import com.sollezo.tickets.ui.cards.CardFragment
import com.sollezo.tickets.ui.complements.ComplementsFragment
import com.sollezo.tickets.ui.events.startTickets
import com.sollezo.tickets.ui.extras.SeatExtrasFragment
import com.sollezo.tickets.ui.utils.ThreeDSChallengeActivity
import com.sollezo.tickets.viewmodels.PurchaseViewModel
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PurchaseActivityTest {

    private lateinit var activity: PurchaseActivity

    @Before
    fun setUp() {
        startTickets("pk_5f2c9a7e1b3d4c8a")
        // startTickets awaits the login call, but the test still polls until getUser() holds a
        // value before any screen reads it.
        waitUntil { GlobalContext.get().get<SessionRepository>().getUser().value != null }
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    // ---------- the screen, as a buyer sees and touches it ----------

    /** Opens the purchase the way the event screen's buy button does. */
    private fun open(input: PurchaseInput) {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // start is given a host, and the host's recorded launch is built into the activity, so the
        // intent under test is the one start builds.
        PurchaseActivity.start(host, input)
        activity = Robolectric.buildActivity(PurchaseActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
    }

    private fun step(): Fragment? = activity.supportFragmentManager.findFragmentById(R.id.purchaseContainer)

    /** Waits for the step [T] on screen, and by default for its loading to end. */
    private inline fun <reified T : Fragment> waitFor(loading: Boolean = false): T {
        // If waitUntil gives up, its failure is replaced by an AssertionError that names the
        // fragments present, which shows where the flow stopped. Passing loading = true drops the
        // loading check, for steps that are checked while a LoadingScreen may still be up.
        runCatching { waitUntil { step() is T && step()!!.view != null && (loading || loaded()) } }
            .onFailure { throw AssertionError("no ${T::class.simpleName} but ${activity.supportFragmentManager.fragments}") }
        return step() as T
    }

    /** No loading dialog is up. */
    private fun loaded() = activity.supportFragmentManager.fragments.none { it is LoadingScreen }

    /** The screen laid out as a phone lays it out (Robolectric draws no frames by itself). */
    private fun layOut() {
        val root = activity.window.decorView
        // Measuring and laying out the decor view at 1080 by 2400 px gives every view a size.
        // RecyclerView needs that size before it binds rows.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 2400)
    }

    private fun <T : View> view(id: Int): T = activity.findViewById(id)

    private fun text(id: Int) = view<TextView>(id).text.toString()

    /** Taps row [position] of the list [id], once it is on screen. */
    private fun tapRow(id: Int, position: Int) {
        // layOut runs on every poll, so rows bound after new data arrives are picked up.
        waitUntil { layOut(); view<RecyclerView>(id).findViewHolderForAdapterPosition(position) != null }
        view<RecyclerView>(id).findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Taps the view [id] once it is on screen. */
    private fun tap(id: Int) {
        waitUntil { layOut(); activity.findViewById<View>(id)?.isShown == true }
        view<View>(id).performClick()
        // Idling the main looper runs whatever the click posted before the caller checks the
        // screen.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun type(id: Int, value: String) = view<EditText>(id).setText(value)

    private fun next() {
        // The button is tapped only once no loading dialog is up and the button is enabled.
        waitUntil { loaded() && view<View>(R.id.btnNext).isEnabled }
        view<View>(R.id.btnNext).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The alert on screen: its message, then a tap on its [button] (btnPositive or btnNegative). */
    private fun answerAlert(button: Int): String {
        // The alert is looked up by BMGenericDialogFragment.TAG and read only after its view
        // exists.
        waitUntil { activity.supportFragmentManager.findFragmentByTag(BMGenericDialogFragment.TAG)?.view != null }
        val dialog = activity.supportFragmentManager.findFragmentByTag(BMGenericDialogFragment.TAG)!!.requireView()
        val message = dialog.findViewById<TextView>(R.id.tvMessage).text.toString()
        dialog.findViewById<View>(button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return message
    }

    /** The purchase the steps share (the activity made it). */
    private fun purchase() = ViewModelProvider(activity)[PurchaseViewModel::class.java]

    /** From the start of event 501 to its general (unnumbered) section, skipping the promotion. */
    private fun reachGeneralSection() {
        open(PurchaseInput("501"))
        waitFor<PromotionsFragment>()
        tap(R.id.btnOmit)
        waitFor<VenueFragment>()
        tap(R.id.ivMenuAction)
        waitFor<VenueZonesFragment>()
        tapRow(R.id.rvZoneSections, 1)
        tapRow(R.id.rvZoneSections, 2)
        tap(R.id.ivMenuAction)
        waitFor<VenueFragment>()
        next()
        waitFor<UnnumberedSectionFragment>()
    }

    /** On to event 501's payment providers with [seats] general seats. */
    private fun reachProviders(seats: Int) {
        reachGeneralSection()
        // Quantity starts at 1, so seats - 1 taps reach the wanted count. For seats = 5 that is
        // four taps, and tvQuantity then shows "5".
        repeat(seats - 1) { tap(R.id.btnAdd) }
        assertEquals("$seats", text(R.id.tvQuantity))
        next()
        waitFor<ComplementsFragment>()
        next()
        waitFor<SeatExtrasFragment>()
        // cbFillAll is tapped only when there is more than one seat.
        if (seats > 1) tap(R.id.cbFillAll)
        tap(R.id.cbOption)
        next()
        // The providers step is accepted while its loading dialog may still be up, because the
        // callers answer an alert there next.
        waitFor<TransactionProvidersFragment>(loading = true)
    }

    private fun status(): BMOperationStatus {
        var status: BMOperationStatus? = null
        // The result arrives in a callback, so it is kept in a local variable and polled for.
        purchase().getStatusOperation(purchase().idOperation) { status = it.response }
        waitUntil { status != null }
        return status!!
    }

    // ---------- the steps before payment ----------

    @Test
    fun seatsChosenOnTheMapWithAPromotionAreHeldThroughComplementsAndExtras() {
        open(PurchaseInput("501"))
        waitFor<PromotionsFragment>()
        tapRow(R.id.rvPromotions, 0)
        next()
        waitFor<VenueFragment>()
        tap(R.id.ivMenuAction)
        waitFor<VenueZonesFragment>()
        tapRow(R.id.rvZoneSections, 0)
        tapRow(R.id.rvZoneSections, 1)
        tap(R.id.ivMenuAction)
        waitFor<VenueFragment>()
        // The total reads $405.00 before any seat is picked, and two seats later bring it to
        // $810.00.
        assertEquals("$405.00", text(R.id.tvPurchaseTotal))
        next()

        // The seat map's page calls the screen's bridge as the buyer taps seats.
        val section = waitFor<SectionFragment>()
        val map = section.SectionInterface(purchase().sectionWithSeats.value!!)
        // A2 is selected and then removed, which leaves A1 and A5, the two seats the held
        // reservation lists later.
        listOf("A1", "A2", "A5").forEach(map::selectSeat)
        map.removeSeat("A2")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("SUBTOTAL (2)", text(R.id.tvPurchaseInfo))
        assertEquals("$810.00", text(R.id.tvPurchaseTotal))
        next()

        waitFor<ComplementsFragment>()
        assertEquals(listOf("A1", "A5"), purchase().reservation.value!!.seats.map { it.code })
        // The hold's countdown must read 10:00 or anything from 9:50 to 9:59, which allows a few
        // seconds to pass before the check.
        assertTrue(text(R.id.tvTimer).matches(Regex("(10:00|9:5\\d)")))
        tap(R.id.btnMore)
        next()
        waitFor<SeatExtrasFragment>()
        tap(R.id.cbFillAll)
        tap(R.id.cbOption)
        next()
        waitFor<TransactionProvidersFragment>(loading = true)
        // After cbFillAll, both entries in extras carry the same name.
        assertEquals(listOf("Ana Torres", "Ana Torres"), purchase().extras.values.map { it["name"] })
        assertEquals(80, purchase().complementsTotal)
    }

    @Test
    fun whenTheReservationRunsOutThePurchaseIsCancelled() {
        reachGeneralSection()
        next()
        waitFor<ComplementsFragment>()

        // The screen's clock stands still while the test runs, so the hold ends up to a minute later on it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(590))
        assertTrue(!activity.isFinishing)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(70))
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
    }

    // ---------- payment ----------

    @Test
    fun payingAtOxxoWithAPromoCodeShowsTheIssuedReferenceAndTheOrderStaysPending() {
        reachProviders(seats = 2)
        // An alert comes up when the providers step is reached. Its message here mentions 250.00,
        // and the negative button dismisses it.
        assertTrue(answerAlert(R.id.btnNegative).contains("250.00"))
        waitFor<TransactionProvidersFragment>()
        tapRow(R.id.rvProviders, 1)
        assertEquals("OXXO", purchase().selectedProvider.value!!.name)
        next()

        waitFor<ConfirmationFragment>()
        assertEquals("ana.torres@example.com", text(R.id.etEmail))
        // The code is typed into the input dialog's field and then confirmed through answerAlert.
        fun enterPromoCode(code: String) {
            tap(R.id.btnAddPromoCode)
            waitUntil { activity.supportFragmentManager.findFragmentByTag(BMGenericDialogFragment.TAG)?.view != null }
            activity.supportFragmentManager.findFragmentByTag(BMGenericDialogFragment.TAG)!!.requireView().findViewById<EditText>(R.id.etInput).setText(code)
            answerAlert(R.id.btnPositive)
        }
        // an unknown code: the stand-in's refusal comes up in the kit's dialog, with no wait of its own before it
        enterPromoCode("CHARROS99")
        waitUntil { activity.supportFragmentManager.findFragmentByTag(SollezoDialogFragment.TAG)?.view != null }
        val refusal = activity.supportFragmentManager.findFragmentByTag(SollezoDialogFragment.TAG)!!.requireView()
        assertEquals("El código promocional no es válido", refusal.findViewById<TextView>(R.id.tvMessage).text.toString())
        refusal.findViewById<View>(R.id.btnOk).performClick()
        enterPromoCode("charros10")
        // The lowercase code is accepted and shown upper-cased.
        waitUntil { text(R.id.tvPromoCode) == "CHARROS10" }
        next()

        waitFor<OxxoPayConfirmationFragment>()
        val reservation = purchase().reservation.value!!
        assertEquals(270f, reservation.subtotal)
        // 270 * 1.035 + 10 = 289.45, so tvAmount must read $289.45.
        assertEquals(String.format("$%.2f", 270 * 1.035 + 10), text(R.id.tvAmount))
        // The reference must be fourteen digits, and the operation status read below reports the
        // same value as providerOrderID.
        assertTrue(text(R.id.tvReference).matches(Regex("\\d{14}")))
        assertTrue(text(R.id.tvExpiration).isNotEmpty())
        val status = status()
        assertEquals(text(R.id.tvReference), status.providerOrderID)
        assertEquals("pending", status.status)
        assertEquals(0, status.approved)
    }

    @Test
    fun aDeclinedCardIsShownAndTheBuyerGoesBackToTheProviders() {
        reachProviders(seats = 5)
        answerAlert(R.id.btnNegative)
        waitFor<TransactionProvidersFragment>()
        tapRow(R.id.rvProviders, 0)
        next()

        waitFor<CardFragment>()
        type(R.id.tiCardHolder, "Ana Torres")
        type(R.id.tiCardNumber, "4111111111111111")
        type(R.id.tiExpiration, "1230")
        type(R.id.tiCvv, "123")
        // The expiration field formats the typed "1230" as "12/30".
        assertEquals("12/30", text(R.id.tiExpiration))
        waitUntil { view<View>(R.id.clMSI).isShown }
        // clMSI becomes shown after the card details are entered, and its dropdown offers three
        // entries.
        assertEquals(3, view<AutoCompleteTextView>(R.id.autoCompleteTextView).adapter.count)
        next()

        assertEquals("La tarjeta fue declinada", answerAlert(R.id.btnPositive))
        waitFor<TransactionProvidersFragment>(loading = true)
        // After the decline, no cardInfo is kept.
        assertNull(purchase().cardInfo.value)
    }

    @Test
    fun aColombianPurchaseTakesTheTaxFormAndItsCardChallengeAndBankTransferEndUnpaid() {
        open(PurchaseInput("507"))
        // Event 507 opens on a zone list, with no promotions or map steps. Two ivMore taps make
        // two seats.
        waitFor<BMVenueListFragment>()
        tapRow(R.id.rvZones, 0)
        tap(R.id.ivMore)
        tap(R.id.ivMore)
        assertEquals("SUBTOTAL (2)", text(R.id.tvPurchaseInfo))
        next()

        waitFor<FragmentTax>()
        type(R.id.tiName, "Ana")
        type(R.id.tiLast, "Torres")
        type(R.id.tiNumber, "1032456789")
        type(R.id.tiAddress, "Calle 72 # 45-10")
        tap(R.id.tiRegime)
        // tiRegime opens an AlertDialog list, and its first item is chosen.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0)
        type(R.id.tiCity, "Barranquilla (Atlántico)")
        next()

        waitFor<TransactionProvidersFragment>(loading = true)
        answerAlert(R.id.btnNegative)
        waitFor<TransactionProvidersFragment>()
        // This event offers exactly these two providers, listed by identifier.
        assertEquals(listOf("visa-cybersource", "openpay-pse"), (view<RecyclerView>(R.id.rvProviders).adapter as TransactionProviderAdapter).providers.map { it.identifier })
        tapRow(R.id.rvProviders, 0)
        next()

        val cards = waitFor<BMCardsFragment>()
        tapRow(R.id.rvCards, 0)
        next()
        // The CVV is asked for in a fragment that the cards step shows through its child fragment
        // manager.
        waitUntil { cards.childFragmentManager.fragments.firstOrNull()?.view != null }
        val sheet = cards.childFragmentManager.fragments.first().requireView()
        sheet.findViewById<EditText>(R.id.tiCvv).setText("123")
        sheet.findViewById<View>(R.id.btnSubmit).performClick()

        waitFor<ConfirmationFragment>()
        next()
        waitFor<PurchaseSummaryFragment>()
        waitUntil { text(R.id.estatus) == "Pago en proceso" }
        assertEquals("Charros vs Caimanes de Barranquilla", text(R.id.evento))
        // The summary starts the challenge activity for a result. The test runs that activity from
        // the same intent and hands its result code back with receiveResult.
        val challenge = shadowOf(activity).nextStartedActivityForResult.intent
        val bank = Robolectric.buildActivity(ThreeDSChallengeActivity::class.java, challenge).setup()
        waitUntil { bank.get().isFinishing }
        shadowOf(activity).receiveResult(challenge, shadowOf(bank.get()).resultCode, null)
        // The challenge finishes with RESULT_CANCELED, after which the flow returns to the
        // providers step.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(bank.get()).resultCode)

        // Then the bank transfer: its page (loaded here as the web view would) turns the payment down.
        waitFor<TransactionProvidersFragment>(loading = true)
        answerAlert(R.id.btnNegative)
        waitFor<TransactionProvidersFragment>()
        tapRow(R.id.rvProviders, 1)
        next()
        waitFor<ConfirmationFragment>()
        next()
        waitFor<WebPaymentValidationFragment>(loading = true)
        val web = shadowOf(view<WebView>(R.id.webViewPayment))
        // The URL the web view was told to load is fetched with an OkHttpClient configured by
        // applyBackendSetting, because Robolectric's WebView does not load pages.
        val page = OkHttpClient.Builder().applyBackendSetting().build().newCall(Request.Builder().url(web.lastLoadedUrl).build()).execute().body!!.string()
        // The page's first href is passed to the WebView client as if the user had followed the
        // link, and that navigation ends in the bank's refusal.
        web.webViewClient.shouldOverrideUrlLoading(view<WebView>(R.id.webViewPayment), Regex("href=\"([^\"]+)\"").find(page)!!.groupValues[1])
        assertEquals("El banco no autorizó el pago", answerAlert(R.id.btnPositive))
        assertEquals("declined", status().status)
    }
}
