/*
 * Shows an order's tickets in a swipeable pager with one page per seat. The order id comes from
 * the intent and the view model is asked to load that order. On the first non-null emission the
 * activity inflates its layout and builds the pager. A missing id, a null order or an order with
 * no events closes the screen. One event is chosen by the current time and shared by every page,
 * and a successful transfer result closes the activity.
 */
package com.sollezo.core.ui.orders.abono

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.Observer
import com.sollezo.core.R
import com.sollezo.core.databinding.ActivityAbonoBinding
import com.sollezo.core.helpers.EventValidationHelper
import com.sollezo.core.helpers.toModel
import com.sollezo.core.models.UserEvents
import com.sollezo.core.models.UserOrders
import com.sollezo.core.viewmodels.UserOrdersViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class AbonoActivity : AppCompatActivity() {
    private val ordersViewModel: UserOrdersViewModel by viewModel()
    private var isInitialized = false
    private lateinit var binding: ActivityAbonoBinding
    private var currentValidEvent: UserEvents? = null
    private var noMoreEvents = false
    private lateinit var order: UserOrders
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // -1 marks a missing extra; start() always supplies the id.
        val orderId = intent.getIntExtra(ARG_ORDER_ID, -1)
        if (orderId == -1) {
            finish()
        } else {
            ordersViewModel.getOrderById(orderId)
            ordersViewModel.selectedOrder.observe(
                this,
                Observer {
                    // Later non-null emissions are ignored so the pager is not rebuilt, but a null
                    // emission closes the screen at any time.
                    if (!isInitialized && it != null) {
                        isInitialized = true
                        order = it.toModel()
                        // setupView must run first because setInitialState reads binding, which
                        // setupView inflates.
                        setupView()
                        setInitialState()
                    } else if (it == null) {
                        finish()
                    }
                }
            )
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result for the transfer request closes the screen; anything else leaves it
        // open.
        if (requestCode == AbonoTicketFragment.REQUEST_TRANSFER && resultCode == Activity.RESULT_OK) {
            finish()
        }
    }

    private fun setupView() {
        binding = ActivityAbonoBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    private fun setInitialState() {
        // Time is passed in seconds, and the events are sorted ascending by their date strings
        // before one is selected.
        currentValidEvent =
            EventValidationHelper.selectEvent(
                java.lang.System.currentTimeMillis() / 1000,
                EventValidationHelper.ascDateStringEvents(order.events)
            )
        // With no selected event, every page is told there are no more events.
        noMoreEvents = currentValidEvent == null
        // Checked after selection, so an empty list still runs selectEvent before the screen
        // closes.
        if (order.events.isEmpty()) {
            finish()
        } else {
            val adapter = TicketPagerAdapter(order.events)
            binding.vpTickets.adapter = adapter
            binding.vpTickets.setPageTransformer(true, DepthPageTransformer())
            window.statusBarColor = ContextCompat.getColor(this, R.color.background_new_style)
        }
    }

    private inner class TicketPagerAdapter(private val events: List<UserEvents>) :
        FragmentStatePagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getCount(): Int {
            // The count follows the seats, not the events, so each seat gets a page at its
            // position.
            return order.seats.size
        }

        override fun getItem(position: Int): Fragment {
            // Every page gets the same event: the selected one, otherwise the first. If the list
            // is empty, the inner return yields a blank Fragment.
            return AbonoTicketFragment.newInstance(order.id, currentValidEvent ?: events.firstOrNull() ?: return Fragment(), noMoreEvents, position)
        }
    }

    companion object {
        const val ARG_ORDER_ID = "ORDER_ID"
        fun start(context: Context, orderId: Int) {
            context.startActivity(Intent(context, AbonoActivity::class.java).putExtra(ARG_ORDER_ID, orderId))
        }
    }
}
