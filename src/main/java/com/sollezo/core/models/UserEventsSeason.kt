package com.sollezo.core.models

import java.io.Serializable

/**
 * The season an event belongs to.
 */
data class UserEventsSeason(
    var id: Int = 0,
    var name: String? = null
) : Serializable
