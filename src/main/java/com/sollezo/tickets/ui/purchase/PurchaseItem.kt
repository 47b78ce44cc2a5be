/*
 * Defines the row kinds of the purchase summary list. Because the class is sealed, the adapter's
 * when over them covers every kind without an else branch.
 */
package com.sollezo.tickets.ui.purchase

import com.sollezo.tickets.models.BMSeat
import com.sollezo.tickets.models.ExtraFeatureItems

sealed class PurchaseItem {
    class SeatDetail(val seat: BMSeat) : PurchaseItem()
    class AmountDetail(val amount: PurchaseAmount) : PurchaseItem()
    class Balance(val amount: Float) : PurchaseItem()
    class ComplementTitle(val title: String) : PurchaseItem()
    class ComplementDetail(val complement: ExtraFeatureItems, val quantity: Int) : PurchaseItem()
}
