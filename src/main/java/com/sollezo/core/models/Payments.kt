package com.sollezo.core.models

import java.io.Serializable

/**
 * A payment made on an order; createdAt is in epoch seconds.
 */
data class Payments(
    var amount: Double = 0.0,
    var comment: String? = null,
    var createdAt: Long? = null
) : Serializable
