package com.sollezo.core.models

import java.io.Serializable

/**
 * A key/value extra of an order or a seat (for example the holder's name).
 */
data class UserOrdersExtras(
    var key: String? = null,
    var value: String? = null
) : Serializable
