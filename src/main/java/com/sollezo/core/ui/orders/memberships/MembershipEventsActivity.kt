/*
 * Lists the events of one order loaded by id through UserOrdersViewModel, and opens either a
 * transfer screen or a ticket details screen for the tapped event. start puts the order id and a
 * transfer flag into the launching Intent. onCreate reads them, asks the view model for the order
 * and builds a new adapter every time selectedOrder emits. A tap passes the order id, the event's
 * tickets and the event to the next screen, and a RESULT_OK coming back from that screen closes
 * this one as well.
 */
package com.sollezo.core.ui.orders.memberships

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.FragmentActivity
import com.sollezo.core.databinding.ActivityMembershipTicketsBinding
import com.sollezo.core.extensions.argument
import com.sollezo.core.helpers.toModel
import com.sollezo.core.models.UserEvents
import com.sollezo.core.models.UserOrders
import com.sollezo.core.ui.orders.tickets.TicketDetailsActivity
import com.sollezo.core.ui.orders.tickets.TransferSelectActivity
import com.sollezo.core.viewmodels.UserOrdersViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class MembershipEventsActivity : AppCompatActivity() {
    companion object {
        /**
         * The key's value "ORDER_ID" is also the key onEventClicked uses to pass the order id
         * onward.
         */
        private const val ARG_PURCHASE_ID = "ORDER_ID"
        private const val ARG_TRANSFER = "TRANSFER"


        @JvmStatic
        fun start(
            callingActivity: FragmentActivity,
            orderId: Int,
            transfer: Boolean = false,
        ) {
            callingActivity.startActivity(
                Intent(callingActivity, MembershipEventsActivity::class.java)
                    .putExtra(ARG_PURCHASE_ID, orderId)
                    .putExtra(ARG_TRANSFER, transfer)
            )
        }
    }


    private lateinit var binding: ActivityMembershipTicketsBinding
    /**
     * Assigned only in the selectedOrder observer, just before the adapter whose clicks read it is
     * created, so onEventClicked runs only after it is set.
     */
    private lateinit var order: UserOrders
    /**
     * -1 is the fallback when the Intent has no id, and onCreate finishes on it.
     */
    private val orderId by lazy { intent.getIntExtra(ARG_PURCHASE_ID, -1) }
    private val transfer: Boolean by argument(ARG_TRANSFER)
    private val ordersViewModel: UserOrdersViewModel by viewModel()
    /**
     * One request code is used for both target screens, so onActivityResult treats a result from
     * either the same way.
     */
    private val REQUEST_TRANSFER = 11


    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMembershipTicketsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // With the window drawn edge to edge, the layout must make room for the system bars
        // itself, which the insets listener below does.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        val statusBarOverlay = binding.statusBarOverlay
        val content = binding.root

        // Sizes statusBarOverlay to the status bar height and pads the root's bottom by the
        // navigation bar height. The insets are returned unchanged, so child views receive them
        // too.
        ViewCompat.setOnApplyWindowInsetsListener(content) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.statusBars())
            val navigationBars = insets.getInsets(WindowInsetsCompat.Type.navigationBars())

            statusBarOverlay.layoutParams = (statusBarOverlay.layoutParams).apply {
                height = systemBars.top
            }
            statusBarOverlay.requestLayout()

            v.setPadding(0, 0, 0, navigationBars.bottom)
            insets
        }
        // Returns before the view model is used, so a missing id never starts a load or an
        // observer.
        if (orderId == -1) {
            finish()
            return
        }
        ordersViewModel.getOrderById(orderId)
        // A null order closes the screen. Otherwise the order is converted and a new adapter
        // replaces the old one on each emission.
        ordersViewModel.selectedOrder.observe(this) {
            if (it == null) {
                finish()
            } else {
                order = it.toModel()
                binding.rvMembershipTickets.adapter =
                    MembershipEventAdapter(order.events.toList(), this::onEventClicked)
            }
        }
        binding.imgBack.setOnClickListener { onBackPressed() }
    }

    /**
     * Both branches send the same three extras, with the tickets turned into an array, and differ
     * only in the target screen chosen by transfer.
     */
    private fun onEventClicked(event: UserEvents) {
        val intent =
            if (transfer)
                Intent(this, TransferSelectActivity::class.java)
                    .putExtra("ORDER_ID", order.id)
                    .putExtra("TICKETS", event.tickets.toTypedArray())
                    .putExtra("EVENT", event)
            else
                Intent(this, TicketDetailsActivity::class.java)
                    .putExtra("ORDER_ID", order.id)
                    .putExtra("TICKETS", event.tickets.toTypedArray())
                    .putExtra("EVENT", event)
        startActivityForResult(intent, REQUEST_TRANSFER)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Finishing on RESULT_OK removes this list from the back stack once the opened screen
        // reports success.
        if (requestCode == REQUEST_TRANSFER && resultCode == Activity.RESULT_OK) {
            finish()
        }
    }


}
