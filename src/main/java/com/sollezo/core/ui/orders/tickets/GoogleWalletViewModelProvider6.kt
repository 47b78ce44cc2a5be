/*
 * Resolves a GoogleWalletViewModel through Koin on each invoke. The store comes from the owner
 * lambda, which is called every time, so that owner sets the instance's lifetime and sharing.
 */
package com.sollezo.core.ui.orders.tickets

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.sollezo.core.viewmodels.GoogleWalletViewModel
import kotlin.jvm.functions.Function0
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class GoogleWalletViewModelProvider6(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val owner: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<GoogleWalletViewModel> {
    override operator fun invoke(): GoogleWalletViewModel {
        val storeProducer = { owner().viewModelStore }
        // Without an extras producer the fragment's own default extras are used. The parameters
        // lambda is passed through uncalled, leaving Koin to invoke it when it builds an instance.
        return resolveViewModel(
            GoogleWalletViewModel::class,
            storeProducer.invoke(),
            extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras,
            qualifier = qualifier,
            scope = fragment.getKoinScope(),
            parameters = parameters
        )
    }
}
