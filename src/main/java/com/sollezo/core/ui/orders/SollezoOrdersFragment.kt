/*
 * Shows a user's orders as swipeable tabs, with a tickets tab always present and a store tab added
 * only when the STORE_ID property resolves. The paged adapter builds the child fragments, and the
 * tab layout takes its titles from the adapter. The shared account view model drives loading: each
 * non-null user enables pull-to-refresh and requests orders, while a null user disables it. The
 * spinner stays on until the view model's callback clears it.
 */
package com.sollezo.core.ui.orders

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.core.error.MissingPropertyException
import org.koin.java.KoinJavaComponent

import com.sollezo.core.R
import com.sollezo.core.databinding.FragmentSollezoHistoryBinding
import com.sollezo.core.extensions.argument
import com.sollezo.core.ui.orders.store.StoreOrdersFragment
import com.sollezo.core.ui.orders.tickets.TicketsFragmentMain
import com.sollezo.core.viewmodels.AccountViewModel

import kotlin.jvm.JvmStatic

class SollezoOrdersFragment : Fragment() {
    private var _binding: FragmentSollezoHistoryBinding? = null

    // Store tab is only shown when a store id is configured
    private val storeId: String? = try {
        KoinJavaComponent.getKoin().getProperty<String>("STORE_ID")
    } catch (e: MissingPropertyException) {
        null
    }
    /**
     * Throws if read before onCreateView or after onDestroyView, which is why the callbacks below
     * go through _binding?.
     */
    private val binding get() = _binding!!
    private val viewModel: AccountViewModel by sharedViewModel()
    private val showToolbar by argument(ARG_SHOW_TOOLBAR, false)

    private val pagerAdapter by lazy { OrdersPagerAdapter() }


    private inner class OrdersPagerAdapter : FragmentStatePagerAdapter(
            childFragmentManager,
            FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
    ) {
        /**
         * toMap keeps insertion order, so tickets is position 0 and store is position 1, and keys
         * line up with values by index. If both titles resolve to the same string, the later entry
         * replaces the earlier one and only one tab remains.
         */
        private val ordersFragment: Map<String, Fragment> =
            listOfNotNull(
                    getString(R.string.tickets) to TicketsFragmentMain.newInstance(),
                    storeId?.let { getString(R.string.store) to StoreOrdersFragment.newInstance() }
            ).toMap()

        override fun getItem(position: Int): Fragment {
            // Copies the values into a list on every call to index them by position.
            return  ordersFragment.values.toList()[position]
        }

        override fun getCount(): Int {
            return ordersFragment.size
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return ordersFragment.keys.toList()[position]
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentSollezoHistoryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        _binding?.apply {
            toolbarContainer.visibility = if (showToolbar) View.VISIBLE else View.GONE
            vpOrders.adapter = pagerAdapter
            // Tab titles come from getPageTitle, so each tab is labelled with its map key.
            tabLayout.setupWithViewPager(vpOrders, true)

            // Swipe Refresh
            swipeRefreshLayout.setColorSchemeColors(
                ContextCompat.getColor(requireContext(), R.color.bm_colorAccent),
                ContextCompat.getColor(requireContext(), R.color.bm_colorPrimary),
                ContextCompat.getColor(requireContext(), R.color.bm_colorAccent)
            )
        }

        viewModel.user.observe(viewLifecycleOwner) {
            _binding?.apply {
                if (it != null) {
                    swipeRefreshLayout.isEnabled = true
                    // The listener is set again on every non-null emission, replacing the previous
                    // one.
                    swipeRefreshLayout.setOnRefreshListener { getOrders() }

                    getOrders()
                } else {
                    swipeRefreshLayout.isEnabled = false
                }
            }
        }
    }

    private fun getOrders() {
        _binding?.apply {
            swipeRefreshLayout.isRefreshing = true

            // The callback ends the spinner, so the refresh indicator depends on getOrdersAccount
            // invoking it.
            viewModel.getOrdersAccount { swipeRefreshLayout.isRefreshing = false }
        }
    }



    companion object {
        /**
         * Read by the argument delegate with a default of false; newInstance sets no arguments, so
         * the toolbar stays hidden unless a caller supplies this key.
         */
        const val ARG_SHOW_TOOLBAR = "SHOW_TOOLBAR"

        @JvmStatic
        fun newInstance() = SollezoOrdersFragment()
    }
}
