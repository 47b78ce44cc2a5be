/*
 * Shows the signed-in account's orders in a list and routes each order to a follow-up screen or a
 * bottom dialog. Swipe-to-refresh and refreshOrders ask AccountViewModel to reload the orders, and
 * the list follows its ordersAccount data only while a user is present. Row callbacks arrive
 * through onPurchaseClicked and, as a DialogListener, through showPopUp. Every path to another
 * screen first passes the order to the activity-scoped ordersViewModel.saveOrder. An order with no
 * tickets in any of its events gets an info dialog instead.
 */
package com.sollezo.core.ui.orders.tickets

import android.app.Dialog
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.sollezo.core.R
import com.sollezo.core.databinding.FragmentBmTicketsBinding
import com.sollezo.core.databinding.PopUpPurchaseBinding
import com.sollezo.core.databinding.PopUpPurchaseInfoBinding
import com.sollezo.core.extensions.nonNullObserve
import com.sollezo.core.helpers.TicketValidationHelper
import com.sollezo.core.models.EventMetadata
import com.sollezo.core.models.UserEvents
import com.sollezo.core.models.UserOrders
import com.sollezo.core.ui.orders.abono.AbonoActivity
import com.sollezo.core.ui.orders.abono.TransferAbonoSelectActivity
import com.sollezo.core.ui.orders.memberships.MembershipEventsActivity
import com.sollezo.core.utils.DialogListener
import com.sollezo.core.viewmodels.AccountViewModel
import com.sollezo.core.viewmodels.UserOrdersViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * Implements DialogListener so the adapter can call back into showPopUp with the tapped row's view
 * and order.
 */
class TicketsFragment : Fragment(), DialogListener {

    // Properties
    private var _binding: FragmentBmTicketsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView and throws outside that window, so
     * asynchronous callbacks read _binding instead.
     */
    private val binding get() = _binding!!
    /**
     * Both view models are scoped to the host activity, one through Koin and one through androidx,
     * so their state outlives this fragment's view.
     */
    private val viewModel: AccountViewModel by sharedViewModel()
    private val ordersViewModel: UserOrdersViewModel by activityViewModels()
    /**
     * Stays 0 when the fragment was built without arguments; it is only forwarded to the adapter.
     */
    private var tabPosition: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            tabPosition = it.getInt(ARG_TAB_POSITION, 0)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentBmTicketsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A new adapter is built for each view. The orders observer below captures it, so that
        // observer must belong to the same view lifecycle.
        val adapter = TicketAdapter(onPurchaseClicked, tabPosition, this)
        binding.rvTickets.adapter = adapter

        binding.swipeRefreshLayout.setOnRefreshListener {
            // The completion callback may arrive after the view is gone, hence the null-safe
            // access that just drops the spinner update.
            viewModel.getOrdersAccount {
                _binding?.swipeRefreshLayout?.isRefreshing = false
            }
        }

        viewModel.user.observe(this.viewLifecycleOwner) { user ->
            if (user == null) {
                // When there is no user, this branch only switches to the empty state; it does not
                // touch the orders observer.
                binding.tvEmpty.visibility = View.VISIBLE
                binding.rvTickets.visibility = View.GONE
            } else {
                // Each non-null user replaces the orders observer, so one stays registered; it is
                // tied to the view lifecycle and removed in onDestroyView.
                viewModel.ordersAccount.removeObservers(this.viewLifecycleOwner)
                viewModel.ordersAccount.nonNullObserve(this.viewLifecycleOwner) { orders ->
                    Log.d(TAG, "User Orders: $orders")
                    // Shadows the property so a late emission after onDestroyView returns instead
                    // of throwing.
                    val binding = _binding ?: return@nonNullObserve

                    // An empty list shows tvEmpty and hides the list; one or more orders do the
                    // reverse.
                    binding.tvEmpty.visibility = if (orders.isEmpty()) View.VISIBLE else View.GONE
                    binding.rvTickets.visibility =
                        if (orders.isEmpty()) View.GONE else View.VISIBLE
                    adapter.setItems(
                        requireContext(), orders
                    )
                }
            }
        }
    }

    override fun showPopUp(itemView: View, userOrders: UserOrders) {
        val eventTicket = userOrders.events
        val dialog = Dialog(itemView.context)
        // True as soon as any event of the order has at least one ticket. With no events, or only
        // events without tickets, it is false.
        val showTicketDetails = eventTicket.any { it.tickets.isNotEmpty() }
        // An owner always gets the transfer button. Otherwise only the first ticket of the first
        // event is checked for multi-transfer, and a missing event or ticket yields false through
        // the == true comparison.
        val showTransferButton = TicketValidationHelper.isOwner(userOrders) ||
                eventTicket.firstOrNull()?.tickets?.firstOrNull()
                    ?.let { TicketValidationHelper.hasTicketMultiTransfer(it) } == true

        // The same Dialog instance is reused for the info layout, so nothing else is inflated on
        // this path.
        if (!showTicketDetails) {
            showEmptyTicketsView(dialog, userOrders)
            return
        }

        val binding = PopUpPurchaseBinding.inflate(LayoutInflater.from(itemView.context))
        dialog.setContentView(binding.root)
        // Must run after setContentView. The window spans the full width, sits at the bottom and
        // is transparent, so only the layout's own background is visible.
        dialog.window?.apply {
            setBackgroundDrawableResource(android.R.color.transparent)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.BOTTOM)
        }

        binding.ivCancel.setOnClickListener { dialog.dismiss() }

        binding.llDetails.setOnClickListener {
            onGoToTicketDetails(dialog, userOrders)
        }

        with(binding.llTransfer) {
            visibility = if (showTransferButton) {
                View.VISIBLE
            } else {
                View.GONE
            }

            setOnClickListener {
                ordersViewModel.saveOrder(userOrders)

                // The check repeats the visibility rule, so a hidden button never navigates even
                // though the order has already been saved.
                if (showTransferButton) {
                    val isSubscription = userOrders.event.type == "multiple"
                    // Only a "multiple" order with two or more events opens the membership list. A
                    // "multiple" order with one event, or any other type, goes to the single-event
                    // transfer.
                    if (eventTicket.size > 1 && isSubscription) {
                        goToMultipleEventsActivity(dialog, userOrders.id)
                    } else {
                        goToTransferActivity(dialog, userOrders.id, eventTicket)
                    }
                }
            }
        }

        // One flag drives both the season-pass transfer row and the vTransfer separator, so the
        // two always appear together.
        val isDigitalSeasonPass = TicketValidationHelper.isDigitalSeassonPass(userOrders.event)

        with(binding.llTransferSeassonPass) {
            visibility = if (isDigitalSeasonPass) {
                View.VISIBLE
            } else {
                View.GONE
            }

            setOnClickListener {
                if (isDigitalSeasonPass) {
                    goToTransferAbono(dialog, userOrders)
                }
            }

        }

        binding.vTransfer.visibility = if (isDigitalSeasonPass) {
            View.VISIBLE
        } else {
            View.GONE
        }

        dialog.show()
    }

    private fun goToMultipleEventsActivity(dialog: Dialog, userOrdersId: Int) {
        MembershipEventsActivity.start(
            requireActivity(), userOrdersId, true
        )
        dialog.dismiss()
    }

    private fun goToTransferActivity(
        dialog: Dialog, userOrdersId: Int, eventTicket: List<UserEvents>
    ) {
        // eventTicket[0] cannot fail here because showPopUp only reaches this after finding an
        // event with tickets.
        TransferSelectActivity.starts(
            requireContext(), userOrdersId, eventTicket[0].tickets, eventTicket[0]
        )
        dialog.dismiss()
    }

    private fun goToTransferAbono(dialog: Dialog, userOrders: UserOrders) {
        // The transfer screen that follows reads the order from the local store, as the ticket transfer's does
        ordersViewModel.saveOrder(userOrders)
        TransferAbonoSelectActivity.newInstance(requireActivity(), userOrders)
        dialog.dismiss()
    }

    /**
     * A property lambda, so it can be handed to the adapter in onViewCreated. The label allows an
     * early return after the subscription branch.
     */
    private val onPurchaseClicked: (UserOrders) -> Unit = onPurchaseClicked@{ userOrders ->
        val eventTicket = userOrders.events
        val showTicketDetails = eventTicket.any { it.tickets.isNotEmpty() }
        // Routing: "multiple" orders go to AbonoActivity when the digital-pass metadata is set,
        // otherwise to memberships. Other orders go to ticket details when paid and to purchase
        // details when not.
        if (eventTicket.isNotEmpty() && showTicketDetails) {
            ordersViewModel.saveOrder(userOrders)

            val isSubscription = userOrders.event.type == "multiple"
            if (isSubscription) {
                if (shouldDisplaySeassonPass(userOrders.event.metadata)) {
                    AbonoActivity.start(requireActivity(), userOrders.id)
                } else {
                    MembershipEventsActivity.start(requireActivity(), userOrders.id, false)
                }

                return@onPurchaseClicked
            }

            if (userOrders.isPaid) {
                TicketDetailsActivity.starts(
                    requireContext(), userOrders.id, eventTicket[0].tickets, eventTicket[0]
                )
            } else {
                PurchaseDetailActivity.starts(requireContext(), userOrders.id)
            }
        } else {
            // Each tap without tickets builds a new Dialog that exists only for this info view.
            val dialog = Dialog(requireContext())
            showEmptyTicketsView(dialog, userOrders)
        }
    }

    private fun onGoToTicketDetails(dialog: Dialog, userOrders: UserOrders) {
        // The details screen reads the order from the local store, as the other paths save it first
        ordersViewModel.saveOrder(userOrders)
        PurchaseDetailActivity.starts(
            requireContext(),
            userOrders.id
        )
        dialog.dismiss()
    }

    private fun shouldDisplaySeassonPass(metadata: List<EventMetadata>?): Boolean {
        // Requires an exact key and the exact string "true", so "TRUE" or a missing key gives
        // false, as does null metadata.
        return metadata?.any { it.key == "is_digital_pass" && it.value == "true" } ?: false
    }

    private fun showEmptyTicketsView(
        dialog: Dialog, order: UserOrders
    ) {
        val binding = PopUpPurchaseInfoBinding.inflate(LayoutInflater.from(requireContext()))
        dialog.setContentView(binding.root)
        dialog.window?.apply {
            setBackgroundDrawableResource(android.R.color.transparent)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.BOTTOM)
        }

        val title =
            getString(R.string.order_restricted_title)
        val text =
            order.message.takeUnless { it.isNullOrBlank() } ?: getString(R.string.info_description)

        binding.apply {
            tvTitleInfo.text = title
            tvText.text = text
            btnAcept.setOnClickListener {
                dialog.dismiss()
            }
            // Called only after the text and the dismiss listener are set, so the dialog appears
            // fully configured.
            dialog.show()
        }
    }

    companion object {
        private const val TAG = "TicketsFragment"
        private const val ARG_TAB_POSITION = "tab_position"

        @JvmStatic
        fun newInstance(tabPosition: Int = 0): TicketsFragment {
            return TicketsFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_TAB_POSITION, tabPosition)
                }
            }
        }
    }

    fun refreshOrders() {
        // Does nothing without a view. It turns the spinner on itself because a programmatic
        // reload does not trigger the swipe listener.
        val binding = _binding ?: return
        binding.swipeRefreshLayout.isRefreshing = true
        viewModel.getOrdersAccount {
            _binding?.swipeRefreshLayout?.isRefreshing = false
        }
    }
}
