/*
 * Supplies SollezoDialogViewModel lazily for a fragment, taking the same steps as the account and
 * purchase lookups with only the resolved class changed.
 */
package com.sollezo.tickets.ui.purchase

import android.content.ComponentCallbacks

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import com.sollezo.core.viewmodels.SollezoDialogViewModel

import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Resolves SollezoDialogViewModel through Koin in the store of owner(), which is read only
 * when invoked. A store that already holds the instance returns it.
 */
public class DialogViewModelLookup (
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val owner: Function0<ViewModelStoreOwner>,
    private val extrasProducer: Function0<CreationExtras>?,
    private val parameters: Function0<ParametersHolder>?,
) : Function0<ViewModel> {
    override operator fun invoke(): ViewModel {
        val storeOwner = owner()
        val store = storeOwner.viewModelStore
        // Extras from extrasProducer take priority; only when it is null are the fragment's
        // default creation extras used.
        val extras =
            extrasProducer?.invoke()
                ?: fragment.defaultViewModelCreationExtras
        // The Koin scope is taken from the fragment, not from the store owner, so the two may
        // differ.
        val scope = (fragment as ComponentCallbacks).getKoinScope()
        return resolveViewModel(SollezoDialogViewModel::class, store, extras = extras, qualifier = qualifier, scope = scope, parameters = parameters)
    }
}
