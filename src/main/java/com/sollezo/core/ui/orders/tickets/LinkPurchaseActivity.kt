/*
 * Collects a purchase code and a barcode, checks that both are filled in, and asks
 * AccountViewModel to link the purchase. Progress, success and errors are reported through
 * bmDialogViewModel, which is inherited from SollezoActivity. Control runs from the submit button
 * (or the keyboard's Done action) to validation, then to linkPurchase, whose callback either shows
 * a success alert or passes the error on. Closing the success alert finishes the activity.
 */
package com.sollezo.core.ui.orders.tickets

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.inputmethod.EditorInfo
import com.sollezo.core.R
import com.sollezo.core.databinding.ActivityLinkPurchaseBinding
import com.sollezo.core.ui.base.SollezoActivity
import com.sollezo.core.ui.dialogs.DialogButton
import com.sollezo.core.ui.dialogs.DialogSettings
import com.sollezo.core.ui.dialogs.DialogType
import com.sollezo.core.viewmodels.AccountViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class LinkPurchaseActivity : SollezoActivity() {

    private lateinit var binding: ActivityLinkPurchaseBinding
    private val accountViewModel: AccountViewModel by viewModel()

    /**
     * The intent carries no extras, so each launch through start opens the screen with empty
     * fields.
     */
    companion object {
        @JvmStatic
        fun start(context: Context) {
            val starter = Intent(context, LinkPurchaseActivity::class.java)
            context.startActivity(starter)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLinkPurchaseBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }

        // Done on the barcode field triggers the same click handler as the button, so both paths
        // run one validation. Returning false leaves the action unconsumed, so the keyboard's
        // default handling still runs.
        binding.tiBarcode.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                binding.btnSubmit.performClick()
            }
            false
        }

        binding.btnSubmit.setOnClickListener { _ ->
            val invoiceNumber = binding.tiPurchaseCode.text.toString()
            val barcode = binding.tiBarcode.text.toString()

            // Each field is checked on its own, so both errors can show at once, and a filled
            // field clears any earlier error. When both fields are empty, the barcode field asks
            // for focus last and keeps it.
            binding.tilPurchaseCode.error = if (invoiceNumber.isEmpty()) {
                binding.tiPurchaseCode.requestFocus()
                getString(R.string.missing_purchase_code)
            } else null

            binding.tilBarcode.error = if (barcode.isEmpty()) {
                binding.tiBarcode.requestFocus()
                getString(R.string.missing_barcode)
            } else null

            // The request is sent only when both fields are filled. For example, "A1" with an
            // empty barcode sets the barcode error and sends nothing.
            if (invoiceNumber.isNotEmpty() && barcode.isNotEmpty()) {
                bmDialogViewModel.show(getString(R.string.linking_purchase), false, true)
                // The response and the error are checked separately. Only the success alert's
                // button ends the screen.
                accountViewModel.linkPurchase(invoiceNumber, barcode) {
                    it.response?.let {
                        bmDialogViewModel.onSuccess()
                        bmDialogViewModel.showAlert(this,
                            DialogSettings(
                                DialogType.ALERT,
                                getString(R.string.purchase_link_successful),
                                getString(R.string.success),
                                false,
                                positiveButton = DialogButton(onClick = {
                                    finish()
                                })
                            )
                        )
                    }
                    it.error?.let {
                        bmDialogViewModel.onError(it)
                    }
                }
            }
        }

    }

}
