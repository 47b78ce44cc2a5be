/*
 * Returns the host activity's default ViewModelProvider.Factory, read on each call; it throws if
 * the fragment has no activity.
 */
package com.sollezo.core.ui.orders.tickets

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.functions.Function0

internal class ActivityViewModelFactory3(
    private val fragment: Fragment
) : Function0<ViewModelProvider.Factory> {
    override operator fun invoke() = fragment.requireActivity().defaultViewModelProviderFactory
}
