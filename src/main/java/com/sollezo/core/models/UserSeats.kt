/*
 * Describes one seat in an order, with its own price breakdown, extras and a selection flag.
 */
package com.sollezo.core.models

import java.io.Serializable

/**
 * Every property has a default, so UserSeats() builds an empty seat.
 */
data class UserSeats(
    var id: Int = 0,

    var zone: String? = null,

    var section: String? = null,

    var seatCode: String? = null,

    var type: String? = null,

    var subtotal: Double = 0.0,

    var fee: Double = 0.0,

    var total: Double = 0.0,

    var extras: List<UserOrdersExtras>? = null,

    var isSelected: Boolean = false,

    var ranking: SeatRanking? = null
) : Serializable
