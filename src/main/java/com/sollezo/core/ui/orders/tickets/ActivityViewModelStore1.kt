/*
 * Yields the host activity's ViewModelStore, so models kept there outlive this fragment; it throws
 * when the fragment is detached.
 */
package com.sollezo.core.ui.orders.tickets

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.functions.Function0

internal class ActivityViewModelStore1(
    private val fragment: Fragment
) : Function0<ViewModelStore> {
    override operator fun invoke() = fragment.requireActivity().viewModelStore
}
