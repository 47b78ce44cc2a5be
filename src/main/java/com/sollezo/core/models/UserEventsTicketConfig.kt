package com.sollezo.core.models

import java.io.Serializable

/**
 * Defaults allow a no-argument instance; equality compares all five fields.
 */
data class UserEventsTicketConfig(

    var type: String? = null,

    var rotation: Int = 0,

    var timeframe: Int = 0,

    var seed: String? = null,

    var releaseDate: Int = 0,

) : Serializable
