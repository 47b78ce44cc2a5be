/*
 * Holds a feature, item and quantity; each is nullable and defaults to null.
 */
package com.sollezo.tickets.models

data class PurchaseExtraFeature(
    val featureID: Int? = null,
    val itemID: Int? = null,
    val quantity: Int? = null

)
