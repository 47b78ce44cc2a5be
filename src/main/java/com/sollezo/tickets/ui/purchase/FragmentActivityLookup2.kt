/*
 * Hands back the host activity on each call; requireActivity throws if the fragment is detached.
 */
package com.sollezo.tickets.ui.purchase

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class FragmentActivityLookup2(
    private val fragment: Fragment,
) : Function0<FragmentActivity> {
    override operator fun invoke(): FragmentActivity = fragment.requireActivity()

}
