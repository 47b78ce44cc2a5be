/*
 * Looks up the fragment's host activity on each call and throws IllegalStateException when the
 * fragment is detached.
 */
package com.sollezo.core.ui.orders.tickets

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import kotlin.jvm.functions.Function0

internal class SharedViewModelActivity5(
    private val fragment: Fragment
) : Function0<FragmentActivity> {
    override operator fun invoke(): FragmentActivity = fragment.requireActivity()
}
