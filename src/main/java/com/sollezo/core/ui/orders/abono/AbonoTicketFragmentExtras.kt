/*
 * Produces creation extras lazily. It uses the supplied producer's result when one is given, and
 * otherwise falls back to the hosting activity's defaults.
 */
package com.sollezo.core.ui.orders.abono

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class AbonoTicketFragmentExtras(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
) : () -> CreationExtras {
    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
