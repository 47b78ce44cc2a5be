/*
 * Shows a list of events and routes a tapped event to purchase or pre-sale, with the list and the
 * chosen event kept in a view model shared with the host activity. onViewCreated wires the adapter
 * and observers, then starts a load with the refresh spinner on; both the events and error
 * observers turn it off. A tap stores the event as selectedEvent before any screen is opened,
 * because the open methods read it from there. Pre-sale needs a user public key from the memory
 * service; without one the user is sent to login, and a successful login result runs the pre-sale
 * path again.
 */
package com.sollezo.tickets.ui.events

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.sollezo.core.extensions.argument
import com.sollezo.core.extensions.nonNullObserve
import com.sollezo.core.extensions.withArguments
import com.sollezo.core.services.SollezoMemoryService
import com.sollezo.core.ui.auth.SollezoLoginActivity
import com.sollezo.core.ui.dialogs.BMGenericDialogFragment
import com.sollezo.core.ui.dialogs.DialogButton
import com.sollezo.core.ui.dialogs.DialogSettings
import com.sollezo.core.ui.dialogs.DialogType
import com.sollezo.tickets.R
import com.sollezo.tickets.databinding.FragmentEventsBinding
import com.sollezo.tickets.ui.presale.PreSaleActivity
import com.sollezo.tickets.viewmodels.EventsViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class EventsFragment : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so code outside that window sees null and
     * the safe calls below skip their work.
     */
    private var binding: FragmentEventsBinding? = null

    private val bmMemoryServices : SollezoMemoryService by inject()
    private val eventsViewModel: EventsViewModel by sharedViewModel()
    /**
     * newInstance always puts this argument, defaulting to false, so the toolbar is hidden unless
     * a caller asks for it.
     */
    private val showToolbar: Boolean by argument(ARG_SHOW_TOOLBAR)

    companion object {
        private const val ARG_SHOW_TOOLBAR = "SHOW_TOOLBAR"

        @JvmStatic
        fun newInstance(showToolbar: Boolean = false): EventsFragment =
            EventsFragment().withArguments(ARG_SHOW_TOOLBAR to showToolbar)
    }

    private val eventAdapter by lazy {
        EventsAdapter {
            eventsViewModel.selectedEvent = it
            // Event dates are compared in seconds, so milliseconds are divided by 1000;
            // 1,700,000,000,500 ms becomes 1,700,000,000.
            val timeInSeconds = System.currentTimeMillis() / 1000
            // A null promotionDate or a showPromotion of zero or less means no pre-sale, whatever
            // the dates.
            val isPreSale = it.showPromotion > 0 && it.promotionDate != null &&
                it.promotionDate!! < timeInSeconds
            // Status 2 blocks sale even after startSaleDate has passed.
            val isSale = it.startSaleDate < timeInSeconds &&
                it.status != 2

            // Both open asks the user; otherwise the open one wins, and when neither is open it
            // still falls back to purchase. Example: showPromotion 1, promotionDate 100,
            // startSaleDate 200, now 150 gives isPreSale true and isSale false, so pre-sale opens.
            when {
                isPreSale && isSale -> {
                    BMGenericDialogFragment.newInstance(
                        DialogSettings(
                            type = DialogType.ALERT,
                            title = getString(R.string.event_options),
                            message = getString(R.string.event_options_message),
                            cancelable = true,
                            positiveButton =
                            DialogButton(getString(R.string.pre_sale)) {
                                openPreSale()
                            },
                            negativeButton =
                            DialogButton(getString(R.string.normal_sale)) {
                                openPurchase()
                            }
                        )
                    ).show(
                        childFragmentManager,
                        BMGenericDialogFragment.TAG
                    )
                }

                isSale -> {
                    openPurchase()
                }

                isPreSale -> {
                    openPreSale()
                }

                else -> {
                    openPurchase()
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = FragmentEventsBinding.inflate(inflater, container, false).also {
        binding = it
    }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.apply {
            appBar.isVisible = showToolbar
            rvEvents.adapter = eventAdapter
            // Each emitted list replaces the adapter data, and an empty list shows tvEmpty.
            eventsViewModel.events.nonNullObserve(viewLifecycleOwner) {
                eventAdapter.events = it
                tvEmpty.isVisible = it.isEmpty()
                swipeRefreshLayout.isRefreshing = false
            }
            // The error message is written into tvEmpty, reusing the empty view as the error
            // display.
            eventsViewModel.error.observe(viewLifecycleOwner) {
                binding?.apply {
                    swipeRefreshLayout.isRefreshing = false
                    tvEmpty.isVisible = true
                    tvEmpty.text = it
                }
            }

            swipeRefreshLayout.setColorSchemeColors(
                ContextCompat.getColor(requireContext(), com.sollezo.core.R.color.bm_colorAccent),
                ContextCompat.getColor(requireContext(), com.sollezo.core.R.color.bm_colorPrimary),
                ContextCompat.getColor(requireContext(), com.sollezo.core.R.color.bm_colorAccent)
            )

            swipeRefreshLayout.setOnRefreshListener {
                eventsViewModel.getEvents()
            }

            // Turning the spinner on from code does not fire the refresh listener, so the first
            // load is requested directly on the next line.
            swipeRefreshLayout.isRefreshing = true
            eventsViewModel.getEvents()
        }
    }

    private fun openPurchase() {
        // A null selectedEvent falls back to id 0.
        EventSkeletonLoaderActivity.start(
            context = requireActivity(),
            eventID = (eventsViewModel.selectedEvent?.id ?: 0).toLong()
        )
    }

    private fun openPreSale() {
        val bmUser = bmMemoryServices.bmUser

        // The safe call makes a missing user and a null or empty key take the same login branch.
        if (bmUser?.publicKey.isNullOrEmpty()) {
            BMGenericDialogFragment.newInstance(
                DialogSettings(
                    type = DialogType.ALERT,
                    title = getString(R.string.pre_sale),
                    message = getString(R.string.event_pre_sale_message),
                    negativeButton = DialogButton(),
                    positiveButton =
                    DialogButton(getString(R.string.accept)) {
                        // Login is started from this fragment so its result comes back to
                        // onActivityResult here.
                        SollezoLoginActivity.startFromFragment( this)
                    }
                )
            ).show(
                childFragmentManager,
                BMGenericDialogFragment.TAG
            )
        } else {
            // selectedEvent is non-null here because only a tap, or a login that followed one,
            // reaches this path.
            PreSaleActivity.start(
                activity,
                eventsViewModel.selectedEvent!!
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful return from login qualifies; openPreSale then re-checks the key, so a
        // login that still leaves no key shows the dialog again.
        val needReloadEvents = requestCode == SollezoLoginActivity.REQUEST_SOLLEZO_LOGIN &&
            resultCode == RESULT_OK
        if (needReloadEvents) { openPreSale() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
