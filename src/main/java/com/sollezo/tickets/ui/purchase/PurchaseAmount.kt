/*
 * Pairs a display name with an amount kept as text.
 */
package com.sollezo.tickets.ui.purchase

data class PurchaseAmount(val name: String, val amount: String)
