/*
 * Serializable input naming an event path and whether the purchase is pre-sale.
 */
package com.sollezo.tickets.models

import java.io.Serializable

data class PurchaseV2Input(
    val eventPath: String,
    val isPreSale: Boolean = false
): Serializable
