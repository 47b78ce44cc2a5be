/*
 * Wraps a single optional text string that defaults to null, and is Serializable.
 */
package com.sollezo.tickets.datasources

import java.io.Serializable

data class TeamAbout(
    val text: String? = null
) : Serializable
