/*
 * Resolves an AccountViewModel through Koin each time it is invoked. The owner lambda picks the
 * ViewModelStore, so the owner it returns decides how long the instance lives and who shares it.
 */
package com.sollezo.core.ui.orders.tickets

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.sollezo.core.viewmodels.AccountViewModel
import kotlin.jvm.functions.Function0
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class AccountViewModelProvider2(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val owner: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<AccountViewModel> {
    override operator fun invoke(): AccountViewModel {
        val storeProducer = { owner().viewModelStore }
        // Extras fall back to the fragment's defaults only when no producer was passed. Parameters
        // go in uncalled, so Koin decides when to call them.
        return resolveViewModel(
            AccountViewModel::class,
            storeProducer.invoke(),
            extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras,
            qualifier = qualifier,
            scope = fragment.getKoinScope(),
            parameters = parameters
        )
    }
}
