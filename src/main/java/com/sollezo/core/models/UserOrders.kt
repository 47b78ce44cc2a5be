/*
 * Models one order as a mutable, Serializable data class that holds its event, payments, seats and
 * extras, so the whole order can be passed on as one object.
 */
package com.sollezo.core.models

import java.io.Serializable

/**
 * Only event has no default, so every caller must supply it, and serializing an order also needs
 * each nested type to be Serializable.
 */
data class UserOrders(
    var id: Int = 0,
    var code: String? = null,
    var eventID : Int = 0,
    var creditPayment: Float = 0f,

    var createdAt: Int = 0,

    var resale: Int = 0,

    var comment: String? = "",

    var isPhysical: Boolean = false,

    var owner: Boolean = false,

    var subtotal: Double = 0.0,

    var fee: Double = 0.0,

    var total: Double = 0.0,

    var event: UserEvents,

    var events: List<UserEvents> = emptyList(),

    var balance: Double = 0.0,

    var isPaid: Boolean = false,

    var paid: Double? = null,

    var payments: List<Payments> = emptyList(),

    var tmstp: Int = 0,

    var tmstpDiff : Int = 0,

    var seats: List<UserSeats> = emptyList(),

    var extras: List<UserOrdersExtras>? = null,

    var terms: String? = null,

    var message: String? = null
) : Serializable
