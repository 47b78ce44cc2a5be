/*
 * Polls Openpay for the current operation's result on a Handler, re-posting itself every 2 seconds
 * while the fragment's intentCount stays above zero. Each poll lowers that counter in the response
 * callback and schedules the next run before inspecting the response, so every ending branch has
 * to remove the pending callback. A charge continues the purchase, and error codes 3005 and 3001
 * end polling with a new token request or an alert. Running out of attempts shows a timeout alert.
 * Each alert clears the card data and sends the flow back to provider selection.
 */
package com.sollezo.tickets.ui.purchase

import android.os.Handler

import androidx.fragment.app.DialogFragment

import com.sollezo.core.ui.dialogs.DialogButton
import com.sollezo.core.ui.dialogs.DialogSettings
import com.sollezo.core.ui.dialogs.DialogType
import com.sollezo.tickets.models.PurchaseResponse
import com.sollezo.tickets.models.PurchaseStep

class ConfirmationPurchaseRunnable(private val fragment: ConfirmationFragment,
                                   private val loadingScreen: DialogFragment,
                                   private val handler: Handler,
                                   private val purchase: PurchaseResponse,
                                   private val containsOpenpay3DS: Boolean
) : Runnable {
    override fun run() {
        // With intentCount at 3, the runs at 3, 2 and 1 each poll once and lower it, and the run
        // at 0 shows the timeout alert, so there are at most three polls.
        if (fragment.intentCount > 0) {
            // Polls the Openpay status again until a charge or a known error arrives
            fragment.getOpenpay(fragment.purchaseViewModel.idOperation) { response ->
                fragment.intentCount -= 1
                // The retry is queued before the response is examined; a null response or an
                // unmatched error code leaves it queued, so polling goes on.
                handler.postDelayed(this, 2000)
                if (response?.charge != null) {
                    // Cancels the retry just posted, then moves the fragment to its next purchase
                    // step with the original purchase.
                    handler.removeCallbacks(this)
                    loadingScreen.dismiss()
                    fragment.purchaseStep(purchase)
                } else if (response?.errorCode?.equals(3005) == true && containsOpenpay3DS) {
                    fragment.purchaseViewModel.setOpenpayCount(false)
                    handler.removeCallbacks(this)
                    loadingScreen.dismiss()
                    // Both selectedProvider and cardInfo must hold values here, otherwise the !!
                    // throws.
                    fragment.createOpenPayToken(
                        fragment.purchaseViewModel.selectedProvider.value!!,
                        fragment.purchaseViewModel.cardInfo.value!!
                    )
                } else if (response?.errorCode?.equals(3005) == true && !containsOpenpay3DS) {
                    handler.removeCallbacks(this)
                    loadingScreen.dismiss()
                    fragment.dialogViewModel.showAlert(
                        fragment.requireActivity(),
                        DialogSettings(
                            type = DialogType.ALERT,
                            message = response?.error,
                            positiveButton = DialogButton(
                                onClick = {
                                    fragment.purchaseViewModel.clearCardInfo()
                                    fragment.purchaseViewModel.purchaseStep.value = PurchaseStep.TransactionProviders
                                }
                            )
                        )
                    )
                } else if (response?.errorCode == 3001) {
                    loadingScreen.dismiss()
                    fragment.dialogViewModel.showAlert(
                        fragment.requireActivity(),
                        DialogSettings(
                            type = DialogType.ALERT,
                            message = response.error,
                            positiveButton = DialogButton(
                                onClick = {
                                    fragment.purchaseViewModel.clearCardInfo()
                                    fragment.purchaseViewModel.purchaseStep.value = PurchaseStep.TransactionProviders
                                }
                            )
                        )
                    )

                    // Here the alert is shown first and the queued retry is removed afterwards.
                    handler.removeCallbacks(this)
                }
            }
        } else {
            loadingScreen.dismiss()

            fragment.dialogViewModel.showAlert(
                fragment.requireActivity(),
                DialogSettings(
                    type = DialogType.ALERT,
                    message = "Error: 7001\n" + "El servidor ha tardado en responder",
                    positiveButton = DialogButton(
                        onClick = {
                            fragment.purchaseViewModel.clearCardInfo()
                            fragment.purchaseViewModel.purchaseStep.value = PurchaseStep.TransactionProviders
                        }
                    )
                )
            )

            handler.removeCallbacks(this)
        }
    }
}
