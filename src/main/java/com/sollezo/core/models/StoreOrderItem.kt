package com.sollezo.core.models

import java.io.Serializable

/**
 * One product line of a store order.
 */
data class StoreOrderItem(
    val image: String? = null,
    val productName: String? = null,
    val vendor: String? = null,
    val quantity: Int = 0,
    val variantName: String? = null,
    val price: Double = 0.0
) : Serializable
