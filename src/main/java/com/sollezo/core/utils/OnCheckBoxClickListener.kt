package com.sollezo.core.utils

import com.sollezo.core.models.UserOrders

/**
 * Told about the seats picked for a transfer, and about a tap on a transferred seat to take it
 * back.
 */
interface OnCheckBoxClickListener {
    fun onCheckBoxClick(
        seatID: Int?,
        seatsId: Array<out Int?>,
        eventID: Int,
        purchaseID: Int,
        resale: Int,
        isChecked: Boolean,
        userOrders: UserOrders
    )

    fun onCheckedCountChanged(count: Int)

    fun onClickListener(seatID: Int, eventID: Int, purchaseID: Int, resale: Int, transferTo: String)
}
