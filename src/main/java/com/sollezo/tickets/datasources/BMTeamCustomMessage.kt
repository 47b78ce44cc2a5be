/*
 * A colored text message, optionally scoped to event IDs or team only.
 */
package com.sollezo.tickets.datasources

import java.io.Serializable

data class BMTeamCustomMessage(
    val color: Int,
    val text: String,
    val eventIDs: List<Int>? = null,
    val teamOnly: Boolean? = null
) : Serializable
