package com.sollezo.core.datasources

import com.sollezo.core.models.StoreOrder

/**
 * The user's store orders.
 */
data class StoreOrdersResponse(
    val orders: List<StoreOrder> = emptyList()
)
