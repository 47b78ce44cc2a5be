/*
 * Loads the FAQ list into faqs and drives the SollezoDialogViewModel passed in on each call: show
 * runs before the request, then onSuccess or onError runs once it ends.
 */
package com.sollezo.core.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sollezo.core.datasources.FAQDataSource
import com.sollezo.core.ui.document.FAQ
import kotlinx.coroutines.launch

/**
 * The frequently asked questions, loaded while the shared loading dialog shows.
 */
class FAQViewModel(private val faqDataSource: FAQDataSource) : ViewModel() {

    private val _faqs = MutableLiveData<List<FAQ>>()
    val faqs: LiveData<List<FAQ>> = _faqs

    /**
     * The dialog is shown before the launch, so it is already up even when the load returns at
     * once.
     */
    fun getFaqs(dialogViewModel: SollezoDialogViewModel) {
        dialogViewModel.show("", showLoading = true, isCancelable = false)
        viewModelScope.launch {
            try {
                // On failure this is skipped, and faqs keeps its previous list.
                _faqs.value = faqDataSource.getFaqs()
                dialogViewModel.onSuccess()
            } catch (error: Exception) {
                error.printStackTrace()
                // A failure with no message still sends the ERROR state, with an empty text.
                dialogViewModel.onError(error.localizedMessage ?: "")
            }
        }
    }
}
