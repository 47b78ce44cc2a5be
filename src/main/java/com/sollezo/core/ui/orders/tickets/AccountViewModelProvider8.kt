/*
 * Resolves an AccountViewModel through Koin, taking its store from the owner lambda. The lambda is
 * called anew on every invoke, so the store belongs to whatever owner it yields at that moment.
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

internal class AccountViewModelProvider8(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val owner: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<AccountViewModel> {
    override operator fun invoke(): AccountViewModel {
        val storeProducer = { owner().viewModelStore }
        // The fragment's default extras apply only when extrasProducer is null, since a given
        // producer always returns non-null extras. The parameters lambda is handed over without
        // being invoked.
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
