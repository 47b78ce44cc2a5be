/*
 * Lazily supplies the hosting activity's default ViewModel factory. It throws if invoked before
 * the fragment is attached.
 */
package com.sollezo.core.ui.orders.abono

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class AbonoTicketFragmentActivityFactory(
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
