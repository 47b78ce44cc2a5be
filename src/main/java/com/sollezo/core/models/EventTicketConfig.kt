/*
 * Holds one ticket configuration as mutable Serializable fields, defaulting to empty or zero.
 */
package com.sollezo.core.models

import java.io.Serializable

data class EventTicketConfig(

    var type: String = "",

    var rotation: Int = 0,

    var timeframe: Int = 0,

    var seed: String = "",

    var releaseDate: Int = 0,

) : Serializable
