package com.sollezo.core.ui.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.sollezo.core.extensions.nonNullObserve
import com.sollezo.core.ui.dialogs.SollezoDialogFragment
import com.sollezo.core.viewmodels.DialogState
import com.sollezo.core.viewmodels.SollezoDialogViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The kit's base screen: it holds the activity's [SollezoDialogViewModel] (the one its fragments share) and shows
 * the loading dialog whenever that view model asks for it.
 */
open class SollezoActivity : AppCompatActivity() {

    protected val bmDialogViewModel: SollezoDialogViewModel by viewModel()

    private val bmDialog by SollezoDialogFragment.lazyInstance()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bmDialogViewModel.state.nonNullObserve(this) {
            if (it.dialogState == DialogState.LOADING && !bmDialog.isAdded) {
                bmDialog.show(supportFragmentManager, SollezoDialogFragment.TAG)
            }
        }
    }
}
