/*
 * Wraps each kind of purchase-extra input in one sealed type, so a when over the input kinds must
 * cover every case.
 */
package com.sollezo.tickets.ui.extras

//Inputs
sealed class PurchaseExtrasInputs {
    class InputText(val item: InputTextItem) : PurchaseExtrasInputs()
    class MultipleOptions(val item: MultipleOptionsItem) : PurchaseExtrasInputs()
    /**
     * The five nullable Boolean flags default to false and are carried alongside the checkbox item
     * as given.
     */
    class Checker(val item: CheckerItem,
                  val isChivas: Boolean? = false,
                  val isCervantino: Boolean? = false,
                  val isPuebla: Boolean? = false,
                  val isMLB: Boolean? = false,
                  val isSanLuis: Boolean? = false
                  ) : PurchaseExtrasInputs()
    class AlertView(val item: AlertItem) : PurchaseExtrasInputs()
}
