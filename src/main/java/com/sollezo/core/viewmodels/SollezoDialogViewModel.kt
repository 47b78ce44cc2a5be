package com.sollezo.core.viewmodels

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.sollezo.core.ui.dialogs.BMGenericDialogFragment
import com.sollezo.core.ui.dialogs.DialogSettings
import com.sollezo.core.ui.dialogs.OptionsManager

/**
 * Drives the shared loading dialog (SollezoDialogFragment observes [state]) and opens the one-off
 * dialogs: alerts and inputs (BMGenericDialogFragment) and the country picker. Call it on the main
 * thread.
 */
class SollezoDialogViewModel : ViewModel() {

    private val _state = MutableLiveData<DialogHandler>()
    val state: LiveData<DialogHandler> = _state

    fun show(message: String, showLoading: Boolean, isCancelable: Boolean) {
        _state.value = DialogHandler(DialogState.LOADING, message, isCancelable, showLoading)
    }

    /** The wait is over; with no message the dialog closes. */
    fun onSuccess() {
        _state.value = DialogHandler(DialogState.SUCCESS, showProgress = _state.value?.showProgress ?: false)
    }

    fun onError(message: String) {
        _state.value = DialogHandler(DialogState.ERROR, message, true, _state.value?.showProgress ?: false)
    }

    fun showAlert(activity: FragmentActivity, dialogSettings: DialogSettings) {
        BMGenericDialogFragment.newInstance(dialogSettings)
            .show(activity.supportFragmentManager, BMGenericDialogFragment.TAG)
    }

    /** A list of the countries with the current one checked; a pick closes it. */
    fun showOptionsDialog(activity: FragmentActivity, optionsManager: OptionsManager) {
        val countries = optionsManager.countries
        AlertDialog.Builder(activity)
            .setSingleChoiceItems(
                countries.map(optionsManager.labelBuilder).toTypedArray(),
                countries.indexOf(optionsManager.country),
            ) { dialog, which ->
                optionsManager.onSelect(countries[which])
                dialog.dismiss()
            }
            .show()
    }
}
