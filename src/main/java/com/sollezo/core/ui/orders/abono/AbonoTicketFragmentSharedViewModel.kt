/*
 * Resolves an AccountViewModel through Koin inside the ViewModelStore of whatever owner the
 * producer returns, using the fragment's Koin scope. Fragments given the same owner, such as the
 * activity from AbonoTicketFragmentRequireActivity, share one instance. The owner is read on each
 * invocation, so the fragment must be attached by then.
 */
package com.sollezo.core.ui.orders.abono

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.sollezo.core.viewmodels.AccountViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class AbonoTicketFragmentSharedViewModel(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val owner: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: ParametersDefinition?
) : () -> AccountViewModel {
    override fun invoke() = resolveViewModel(
        vmClass = AccountViewModel::class,
        viewModelStore = owner().viewModelStore,
        extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras,
        qualifier = qualifier,
        scope = fragment.getKoinScope(),
        parameters = parameters
    )
}
