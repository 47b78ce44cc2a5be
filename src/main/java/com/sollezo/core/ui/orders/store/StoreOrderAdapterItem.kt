package com.sollezo.core.ui.orders.store

import com.sollezo.core.models.StoreOrder

/** A row of the store orders list: a section header or an order. */
sealed class StoreOrderAdapterItem {
    class Header(val name: String) : StoreOrderAdapterItem()
    class Order(val order: StoreOrder) : StoreOrderAdapterItem()
}
