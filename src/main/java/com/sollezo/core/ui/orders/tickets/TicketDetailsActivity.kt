/*
 * Shows the tickets of one order as swipeable pages, one page per ticket. The caller starts it
 * through starts, which puts the order id, the ticket array and the event into the intent.
 * onCreate asks the view model for that order and builds the pager once the observed selected
 * order arrives. A missing id or a null order closes the screen. Other code can call
 * refreshTickets and showSuccessLayout on this screen.
 */
package com.sollezo.core.ui.orders.tickets

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import com.sollezo.core.R
import com.sollezo.core.databinding.ActivityTicketDetailsBinding
import com.sollezo.core.extensions.argument
import com.sollezo.core.helpers.toModel
import com.sollezo.core.models.UserEvents
import com.sollezo.core.models.UserEventsTickets
import com.sollezo.core.models.UserOrders
import com.sollezo.core.models.UserSeats
import com.sollezo.core.viewmodels.UserOrdersViewModel
import java.io.Serializable

class TicketDetailsActivity : AppCompatActivity() {

    lateinit var binding: ActivityTicketDetailsBinding

    /**
     * The pager's page count follows the size of this array.
     */
    private val tickets: Array<UserEventsTickets> by argument(ARG_TICKETS)
    private val event: UserEvents by argument(ARG_EVENT)

    private val userOrdersViewModel : UserOrdersViewModel by viewModels()
    private var orderId : Int = -1
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTicketDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // -1 is the default when the intent has no ORDER_ID extra, so a missing id finishes the
        // activity before anything is observed.
        orderId = intent.getIntExtra(ORDER_ID, -1)
        if (orderId == -1) {
            finish()
            return
        }
        userOrdersViewModel.getOrderById(orderId)
        // The observer can fire more than once; each non-null order replaces the pager adapter
        // with a new one built from that order.
        userOrdersViewModel.selectedOrder.observe(this){
            if(it != null){
                setupViewPager(it.toModel())
            }else{
                finish()
            }
        }
        window.statusBarColor = ContextCompat.getColor(this, R.color.background_new_style)

    }

    /**
     * With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the page on screen reaches the resumed
     * state.
     */
    private inner class TicketPagerAdapter(private val order: UserOrders): FragmentStatePagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT){
        /**
         * One position indexes both tickets and order.seats; a ticket past the last seat (an event
         * sold without seats) gets an empty seat.
         */
        override fun getItem(position: Int): Fragment = TicketFragment.newInstance(order.id, tickets[position],event, order.seats.getOrElse(position) { UserSeats() })
        /**
         * The count comes from the tickets, not the seats, so seats past the last ticket get no
         * page.
         */
        override fun getCount(): Int = tickets.size
    }

    private fun setupViewPager(order : UserOrders) {
        binding.vpTickets.adapter = TicketPagerAdapter(order)

        binding.pagerIndicator.setUpWithViewPager(binding.vpTickets)
    }

    fun showSuccessLayout() {
        binding.succeslayout.visibility = View.VISIBLE
    }

    // Looks up the TicketsFragment among the pager fragment's children and asks it to reload
    fun refreshTickets() {
        val frameFragment = supportFragmentManager.findFragmentById(R.id.vpTickets)
        val ticketFragment =
            frameFragment?.childFragmentManager?.fragments?.find { it is TicketsFragment }
        // The is-check also covers a null result when the pager fragment or a TicketsFragment
        // child is absent.
        if (ticketFragment is TicketsFragment) {
            ticketFragment.refreshOrders()
        }
    }

    companion object {

        @JvmStatic
        fun starts(context: Context, orderId: Int, tickets: List<UserEventsTickets>, event: UserEvents) {
            context.startActivity(
                Intent(context, TicketDetailsActivity::class.java)
                    .putExtra(ORDER_ID, orderId)
                    .putExtra(ARG_TICKETS, tickets.toTypedArray() as Serializable)
                    .putExtra(ARG_EVENT, event as Serializable)
            )
        }

        const val ARG_TICKETS = "TICKETS"

        const val ORDER_ID = "ORDER_ID"

        const val ARG_EVENT = "EVENT"
    }
}
