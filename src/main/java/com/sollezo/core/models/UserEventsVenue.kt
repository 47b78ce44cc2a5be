package com.sollezo.core.models

import java.io.Serializable

/**
 * Where an event takes place.
 */
data class UserEventsVenue(
    var id: Int = 0,
    var name: String? = null
) : Serializable
