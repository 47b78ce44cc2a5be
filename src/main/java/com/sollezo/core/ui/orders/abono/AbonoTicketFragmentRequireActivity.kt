/*
 * Lazily returns the fragment's hosting activity, throwing if the fragment is unattached.
 */
package com.sollezo.core.ui.orders.abono

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class AbonoTicketFragmentRequireActivity(private val fragment: Fragment) : () -> FragmentActivity {
    override fun invoke(): FragmentActivity = fragment.requireActivity()
}
