/*
 * Resolves a SollezoDialogViewModel through Koin on each invoke, using the store of whatever owner
 * the owner lambda returns. Views sharing that owner get the same instance.
 */
package com.sollezo.core.ui.orders.tickets

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.sollezo.core.viewmodels.SollezoDialogViewModel
import kotlin.jvm.functions.Function0
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class SollezoDialogViewModelProvider4(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val owner: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<SollezoDialogViewModel> {
    override operator fun invoke(): SollezoDialogViewModel {
        val storeProducer = { owner().viewModelStore }
        // Missing extrasProducer means the fragment's default extras are used. The parameters
        // lambda stays uncalled here, and Koin invokes it only as it needs.
        return resolveViewModel(
            SollezoDialogViewModel::class,
            storeProducer.invoke(),
            extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras,
            qualifier = qualifier,
            scope = fragment.getKoinScope(),
            parameters = parameters
        )
    }
}
