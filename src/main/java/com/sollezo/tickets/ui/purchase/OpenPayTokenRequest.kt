package com.sollezo.tickets.ui.purchase

import androidx.fragment.app.DialogFragment
import com.sollezo.core.ui.dialogs.DialogButton
import com.sollezo.core.ui.dialogs.DialogSettings
import com.sollezo.core.ui.dialogs.DialogType
import com.sollezo.tickets.extensions.createToken
import com.sollezo.tickets.models.BMCardInfo
import com.sollezo.tickets.models.PurchaseStep
import mx.openpay.android.Openpay
import mx.openpay.android.exceptions.OpenpayServiceException

/**
 * Tokenizes [cardInfo] again with [openpay] for the 3-D Secure charge ConfirmationFragment has
 * switched to, then pays again with the new token. A refused card is shown, and its button goes
 * back to the providers with the card cleared. [loading] is up while this runs.
 */
internal suspend fun openPayTokenRequest(
    openpay: Openpay,
    cardInfo: BMCardInfo,
    loading: DialogFragment,
    fragment: ConfirmationFragment,
) {
    val token = try {
        openpay.createToken(cardInfo.holder.orEmpty(), cardInfo.number.orEmpty(), cardInfo.expirationMonth.orEmpty(), cardInfo.expirationYear.orEmpty(), cardInfo.cvv.orEmpty())
    } catch (e: Exception) {
        loading.dismiss()
        if (fragment.isAdded) {
            fragment.dialogViewModel.showAlert(
                fragment.requireActivity(),
                DialogSettings(
                    type = DialogType.ALERT,
                    message = (e as? OpenpayServiceException)?.description ?: e.message,
                    positiveButton = DialogButton {
                        fragment.purchaseViewModel.clearCardInfo()
                        fragment.purchaseViewModel.purchaseStep.value = PurchaseStep.TransactionProviders
                    },
                ),
            )
        }
        return
    }
    loading.dismiss()
    fragment.purchaseViewModel.setToken(token.id)
    if (fragment.isAdded) fragment.purchase()
}
