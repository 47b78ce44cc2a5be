/*
 * Groups highlighted and upcoming events, each list optional, in one Serializable object.
 */
package com.sollezo.tickets.models

import java.io.Serializable

data class BMShowsCategory(
    val highlights: List<BMEventV3>? = null,
    val upcoming: List<BMEventV3>? = null,
) : Serializable
