/*
 * Shows the current user's store orders in a list and opens an order's details screen when a row
 * is tapped. Each time the shared account view model emits a non-null user, the fragment requests
 * that user's store orders. When the result arrives it passes the orders to the adapter, but only
 * if the fragment is still visible. The view binding exists only between onCreateView and
 * onDestroyView, while the lazily built adapter lasts as long as the fragment.
 */
package com.sollezo.core.ui.orders.store

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.sollezo.core.databinding.FragmentStoreOrdersBinding
import com.sollezo.core.extensions.nonNullObserve
import com.sollezo.core.models.StoreOrder
import com.sollezo.core.viewmodels.AccountViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * A fragment representing a list of Items.
 */
class StoreOrdersFragment : Fragment() {

    private val orderAdapter: StoreOrderAdapter by lazy {
        StoreOrderAdapter(::viewOrder)
    }
    private val accountViewModel by sharedViewModel<AccountViewModel>()

    private var _binding: FragmentStoreOrdersBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so use it only while the view
     * exists.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentStoreOrdersBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            rvStoreOrders.adapter = orderAdapter
        }

        accountViewModel.user.nonNullObserve(viewLifecycleOwner) {
            accountViewModel.getUserStoreOrders {
                // The request finishes asynchronously. This check skips the update once the
                // fragment is hidden or detached, where requireContext would throw.
                if (isVisible) {
                    it.response?.let { orders -> orderAdapter.setOrders(requireContext(), orders) }
                }
            }
        }
    }


    private fun viewOrder(order: StoreOrder) {
        OrderDetailsActivity.start(requireActivity(), order)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the views so the fragment does not hold them after they are destroyed; the
        // adapter is kept and reattached on the next onViewCreated.
        _binding = null
    }

    companion object {

        @JvmStatic
        fun newInstance() =
            StoreOrdersFragment()
    }
}
