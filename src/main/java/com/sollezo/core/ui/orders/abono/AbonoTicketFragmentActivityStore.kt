/*
 * Lazily returns the hosting activity's ViewModelStore, so view models resolved through it live
 * with the activity.
 */
package com.sollezo.core.ui.orders.abono

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class AbonoTicketFragmentActivityStore(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
