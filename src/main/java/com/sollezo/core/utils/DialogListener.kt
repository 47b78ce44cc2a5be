package com.sollezo.core.utils

import android.view.View
import com.sollezo.core.models.UserOrders

/**
 * Opens the options popup of an order, anchored on its row.
 */
interface DialogListener {
    fun showPopUp(itemView: View, userOrders: UserOrders)
}
