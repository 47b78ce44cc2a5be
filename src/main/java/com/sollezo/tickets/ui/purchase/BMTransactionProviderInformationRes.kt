/*
 * Holds string resource IDs for a transaction provider's name, details and an optional note.
 */
package com.sollezo.tickets.ui.purchase

import androidx.annotation.StringRes

data class BMTransactionProviderInformationRes(
    @StringRes val providerResId: Int,
    @StringRes val detailsResId: Int,
    @StringRes val noteResId: Int? = null
)
