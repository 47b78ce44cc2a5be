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
 * its dialog for each state that dialog draws: a wait, an error, a success with a message (one without closes it).
 */
open class SollezoActivity : AppCompatActivity() {

    protected val bmDialogViewModel: SollezoDialogViewModel by viewModel()

    private val bmDialog by SollezoDialogFragment.lazyInstance()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bmDialogViewModel.state.nonNullObserve(this) {
            if ((it.dialogState != DialogState.SUCCESS || it.message != null) && !bmDialog.isAdded) {
                bmDialog.show(supportFragmentManager, SollezoDialogFragment.TAG)
            }
        }
    }
}
