/*
 * Serializable pair of an optional date and path, both null by default.
 */
package com.sollezo.tickets.models

import java.io.Serializable

data class GroupedEvent(
    val date: String? = null,
    val path : String? = null
) : Serializable
