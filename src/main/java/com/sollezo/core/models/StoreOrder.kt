/*
 * Serializable data classes for a store order: the order with its product lines, shipping address,
 * payment transactions and the store that sold it. Every field has a default, so each class can be
 * built with no arguments.
 */
package com.sollezo.core.models

import java.io.Serializable

/**
 * An order of the team store. A null tracking means it is paid and not sent yet.
 */
data class StoreOrder(
    val id: String = "",
    val reference: String = "",
    val updatedAt: String = "",
    val total: Double = 0.0,
    val tracking: String? = null,
    val products: List<StoreOrderItem> = emptyList(),
    val shippingAddress: StoreOrderAddress = StoreOrderAddress(),
    val transactions: List<StoreOrderTransaction> = emptyList(),
    val store: StoreOrderStore = StoreOrderStore()
) : Serializable

data class StoreOrderAddress(
    val firstName: String? = null,
    val lastName: String? = null,
    val address1: String? = null,
    val address2: String? = null,
    val zipCode: String? = null,
    val city: String? = null,
    val state: String? = null,
    val country: String? = null,
    val phone: String? = null
) : Serializable

/**
 * One payment record of the order, with its own amounts kept apart from StoreOrder.total.
 */
data class StoreOrderTransaction(
    val status: String? = null,
    val subtotal: Double = 0.0,
    val shippingFee: Double = 0.0,
    val total: Double = 0.0,
    val providerMethodName: String? = null
) : Serializable

/**
 * The store that sold the order; id and name are never null, its contact fields may be.
 */
data class StoreOrderStore(
    val id: String = "",
    val name: String = "",
    val email: String? = null,
    val phone: String? = null
) : Serializable
