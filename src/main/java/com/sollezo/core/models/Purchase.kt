/*
 * Serializable mutable purchase record: an id, a code, four Float amounts and a Long purchase
 * date.
 */
package com.sollezo.core.models

import java.io.Serializable

class Purchase(
    var id: Int = 0,
    var code: String? = null,
    var total: Float = 0f,
    var fee: Float = 0f,
    var subTotal: Float = 0f,
    var commission: Float = 0f,
    var purchaseDate: Long = 0
) : Serializable
