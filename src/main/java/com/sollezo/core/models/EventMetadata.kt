package com.sollezo.core.models

import java.io.Serializable

/**
 * A key/value flag of an event, such as is_digital_pass or show_moving_circle.
 */
data class EventMetadata(
    var key: String? = null,
    var value: String? = null
) : Serializable
