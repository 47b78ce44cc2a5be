/*
 * Shows the tickets of one order so the user can pick which to transfer, and lets them recover a
 * pending transfer. onCreate checks the order id extra, asks UserOrdersViewModel for that order
 * and builds a TransferAdapter when selectedOrder emits, with this activity as its listener. The
 * adapter's callbacks store the selection in the *Locale fields and enable btnTransfer, which
 * passes those fields to TransferFragment. A recover request goes from a confirmation dialog to
 * AccountViewModel.deleteTransfer, then shows an error dialog or a success layout with a timer.
 */
package com.sollezo.core.ui.orders.tickets

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.os.CountDownTimer
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.sollezo.core.R
import com.sollezo.core.databinding.ActivityTransferSelectBinding
import com.sollezo.core.extensions.argument
import com.sollezo.core.helpers.toModel
import com.sollezo.core.models.UserEvents
import com.sollezo.core.models.UserEventsTickets
import com.sollezo.core.models.UserOrders
import com.sollezo.core.utils.OnCheckBoxClickListener
import com.sollezo.core.viewmodels.AccountViewModel
import com.sollezo.core.viewmodels.LoadingScreen
import com.sollezo.core.viewmodels.UserOrdersViewModel
import com.google.android.material.button.MaterialButton
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.jvm.internal.Ref
import org.koin.androidx.viewmodel.ext.android.viewModel

class TransferSelectActivity : AppCompatActivity(), OnCheckBoxClickListener {

    /**
     * -1 is the fallback when the extra is absent, and onCreate finishes at once on that value.
     */
    private val orderId by lazy { intent.getIntExtra(ARG_ORDER_ID, -1) }
    /**
     * Uses the same ARG_EVENT key that starts writes the event under.
     */
    private val event: UserEvents by argument(ARG_EVENT)

    private val accountViewModel: AccountViewModel by viewModel()
    private val ordersViewModel: UserOrdersViewModel by viewModel()

    private lateinit var binding: ActivityTransferSelectBinding
    /**
     * Selection state written by the adapter callbacks and read only when btnTransfer is tapped,
     * so if no callback has arrived yet, TransferFragment receives these defaults (null or 0).
     */
    private var seatIDLocale: Int? = null
    private var seatsIDLocale: Array<out Int?>? = null
    private var countLocale: Int = 0
    private var eventIDLocale: Int = 0
    private var purchaseIDLocale: Int = 0
    private var resaleLocale: Int = 0
    private var timerfinish: CountDownTimer? = null
    private var userOrdersLocale : UserOrders? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTransferSelectBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Draws behind the system bars, so the listener below sizes statusBarOverlay to the status
        // bar's top inset and returns the insets unchanged so child views still get them.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        with(binding) {
            val overlay = statusBarOverlay
            ViewCompat.setOnApplyWindowInsetsListener(root) { _, windowInsets ->
                val insets = windowInsets.getInsets(WindowInsetsCompat.Type.statusBars())
                overlay.layoutParams = overlay.layoutParams.apply {
                    height = insets.top
                }
                windowInsets
            }
        }

        // Runs after setContentView, so a missing id closes a screen that is already inflated but
        // not yet wired.
        if (orderId == -1) {
            finish()
            return
        }

        binding.clBack.setOnClickListener { onBackPressed() }

        // The request comes before observe. Each emission rebuilds the adapter and replaces the
        // button listener, and a null order closes the screen.
        ordersViewModel.getOrderById(orderId)
        ordersViewModel.selectedOrder.observe(this) { orderEntity ->
            if (orderEntity == null) {
                finish()
                return@observe
            }

            val order = orderEntity.toModel()
            userOrdersLocale = order
            eventIDLocale = event.id

            binding.tvOrder.text = order.id.toString()
            binding.tvName.text = event.name
            // Text that does not match the input pattern shows the current time (see converDate).
            binding.tvDate.text = converDate(event.dateString.toString())

            // Passing this makes onCheckBoxClick, onCheckedCountChanged and onClickListener
            // receive the adapter's events.
            val transferAdapter = TransferAdapter(order, event.tickets, event, this, null, null)
            binding.rvTickets.layoutManager = LinearLayoutManager(this)
            binding.rvTickets.adapter = transferAdapter
            transferAdapter.setLogicIdentifier(1)

            binding.btnTransfer.setOnClickListener {
                goToTransferFragment(order, event)
            }
        }
    }

    private fun goToTransferFragment(
        order: UserOrders,
        event: UserEvents
    ) {
        TransferFragment.start(
            context = this,
            seatID = seatIDLocale,
            seatsIDs = seatsIDLocale,
            count = countLocale,
            eventID = eventIDLocale,
            purchaseID = purchaseIDLocale,
            resale = resaleLocale,
            orderId = order.id,
            isMultipleTransferActive = !getOrderOwner(order) && hasTicketMultiTransfer(event.tickets[0]),
            requestCode = REQUEST_TRANSFER
        )
    }

    private fun hasTicketMultiTransfer(event: UserEventsTickets): Boolean {
        // Compares with true, so a null flag counts as false.
        return event.multipleTransfer == true
    }

    private fun getOrderOwner(order: UserOrders): Boolean {
        return order.owner
    }

    private fun converDate(dateEvent: String): String {
        // New formatter instances are made on every call and never shared.
        val dateformat = SimpleDateFormat("dd-MM-yyyy HH:mm", Locale.getDefault())
        val changeDateformat = SimpleDateFormat("EEEE, d MMMM yyyy, HH:mm 'Hrs'", Locale.getDefault())
        // The input must match "dd-MM-yyyy HH:mm". The output shows weekday, day, month name, year
        // and time followed by "Hrs", in the device locale. Text that cannot be parsed shows the
        // current time.
        return changeDateformat.format(runCatching { dateformat.parse(dateEvent) }.getOrNull() ?: Date())
    }

    override fun onCheckBoxClick(
        seatID: Int?,
        seatsId: Array<out Int?>,
        eventID: Int,
        purchaseID: Int,
        resale: Int,
        isChecked: Boolean,
        userOrders: UserOrders
    ) {
        // A single selected seat wins; otherwise keep the last known seat when none is given
        var seatSelectID: Int? = seatID
        // Example: seatsId [7] with seatID 5 gives 7. An empty seatsId discards even a non-null
        // seatID, and then the stored seat, for example 3, is kept.
        if (seatsId.isEmpty()){
            seatSelectID = null
        } else if (seatsId.size==1){
            seatSelectID = seatsId[0]
        }
        // With two or more seats the seatID argument is used, and the stored seat is kept only if
        // that is null.
        if (seatSelectID == null){
            seatSelectID = seatIDLocale
        }

        this.seatIDLocale = seatSelectID
        this.eventIDLocale = eventID
        this.purchaseIDLocale = purchaseID
        this.resaleLocale = resale
        this.userOrdersLocale = userOrders
        this.seatsIDLocale = seatsId
    }


    /**
     * The count is sent to TransferFragment. At 0 the total is made INVISIBLE rather than GONE, so
     * it keeps its space, and the button is disabled so a transfer with no tickets cannot start.
     */
    override fun onCheckedCountChanged(count: Int) {
        this.countLocale = count
        if (count >= 1) {
            binding.tvTotalPay.visibility = View.VISIBLE
            binding.tvTotalPay.text = count.toString()
            binding.btnTransfer.isEnabled = true
        } else {
            binding.tvTotalPay.visibility = View.INVISIBLE
            binding.btnTransfer.isEnabled = false
        }
    }

    /**
     * An adapter tap on an existing transfer only opens a confirmation. Nothing is recovered until
     * the user accepts.
     */
    override fun onClickListener(
        seatID: Int,
        eventID: Int,
        purchaseID: Int,
        resale: Int,
        transferTo: String
    ) {
        this.alertDelete(seatID,eventID,purchaseID,resale,transferTo)
    }

    private fun alertDelete(
        seatID: Int,
        eventID: Int,
        purchaseID: Int,
        resale: Int,
        transferTo: String
    ) : Dialog {
        // The dialog is full width and sits at the bottom. The transparent window background lets
        // the layout's own shape show.
        val dialog = Dialog(this)
        dialog.setContentView(R.layout.alert_recover_ticket)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        dialog.window?.setGravity(Gravity.BOTTOM)

        var text = getString(R.string.confirmation_recover_ticket, transferTo)
        var style = SpannableString(text)
        // The bold span covers the first place transferTo appears in the formatted confirmation
        // text.
        val startIndex = text.indexOf(transferTo)
        val endIndex = startIndex + transferTo.length
        style.setSpan(StyleSpan(Typeface.BOLD),startIndex,endIndex,0)
        dialog.findViewById<TextView>(R.id.tvConfirmation).text = style


        dialog.findViewById<MaterialButton>(R.id.btnCancel).setOnClickListener {
            dialog.dismiss()
        }

        // The dialog closes before deleteTransfer, so the loading screen that follows is shown on
        // its own.
        dialog.findViewById<TextView>(R.id.btnAcept).setOnClickListener {
            dialog.dismiss()
            deleteTransfer(
                seatID = seatID,
                eventID = eventID,
                purchaseID = purchaseID,
                resale = resale
            )
        }

        // Taps outside and the back key cannot close it, so only Cancel or Accept end it.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
        return dialog
    }

    private fun deleteTransfer(
        seatID: Int,
        eventID: Int,
        purchaseID: Int,
        resale: Int
    ) {
        // The loading screen stays until the callback arrives, and it is dismissed before either
        // outcome is handled.
        val loadingScreen = LoadingScreen.getInstance(getString(R.string.recovered_ticket))
        loadingScreen.show(supportFragmentManager, "")
        accountViewModel.deleteTransfer(seatID = seatID,eventID = eventID, purchaseID = purchaseID ,resale = resale) { resB->
            val (success,error) = resB
            loadingScreen.dismiss()
            if (error!=null){
                alertError(error.toString())
            }
            if (success!=null){
                binding.succeslayouttrasnsfer.visibility = View.VISIBLE
                // Each success starts a new DeleteTransferTimer with a fresh flag and this
                // activity, and keeps it in timerfinish.
                val stopTimer = Ref.BooleanRef()
                timerfinish = DeleteTransferTimer(stopTimer,this)
                timerfinish?.start()
            }
        }
    }

    private fun alertError(text: String) : Dialog {
        // Reuses the recover layout: the title becomes the apology text, Cancel is hidden and
        // Accept is restyled to just close the dialog.
        val dialog = Dialog(this)
        dialog.setContentView(R.layout.alert_recover_ticket)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        dialog.window?.setGravity(Gravity.BOTTOM)

        dialog.findViewById<TextView>(R.id.tvRecoverTicket).text = getString(R.string.text_view_sorry)
        dialog.findViewById<TextView>(R.id.tvConfirmation).text = text

        dialog.findViewById<TextView>(R.id.btnCancel).visibility = View.GONE

        dialog.findViewById<TextView>(R.id.btnAcept).apply {
            this.text = getString(R.string.accept)
            setTextColor(resources.getColor(R.color.bm_danger))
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

    /**
     * The as? cast yields null when the view is missing or of another type, and the ?. calls then
     * do nothing. Once the orders call returns, the screen closes with RESULT_OK.
     */
    internal fun getOrders() {
        val swipeRefreshLayout =
            binding.root.findViewById<View>(R.id.swipeRefreshLayout) as? SwipeRefreshLayout
        swipeRefreshLayout?.isRefreshing = true
        accountViewModel.getOrdersAccount {
            swipeRefreshLayout?.isRefreshing = false
            finishFragment()
        }
    }

    private fun finishFragment() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * Only an OK result for REQUEST_TRANSFER closes this screen. A cancelled or failed transfer
     * returns the user to the selection list.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_TRANSFER && resultCode == Activity.RESULT_OK){
            this.finish()
        }
    }

    companion object {

        /**
         * This request code is given to TransferFragment.start and matched in onActivityResult.
         */
        const val REQUEST_TRANSFER = 11

        const val ARG_ORDER = "ORDER"
        const val ARG_EVENT = "EVENT"
        const val ARG_TICKETS = "TICKETS"
        const val ARG_ORDER_ID = "ORDER_ID"

        /**
         * Puts the order id, the tickets as an array and the event into the extras. onCreate reads
         * the id extra and the event delegate reads the event.
         */
        fun starts(context: Context, orderId: Int, tickets:List<UserEventsTickets>, event: UserEvents ) {
            context.startActivity(Intent(context, TransferSelectActivity::class.java)
                .putExtra(ARG_ORDER_ID,orderId)
                .putExtra(ARG_TICKETS,tickets.toTypedArray())
                .putExtra(ARG_EVENT,event))
        }
    }
}
