/*
 * Holds four optional strings, all nullable and defaulting to null.
 */
package com.sollezo.tickets.datasources

import java.io.Serializable

data class FlexibleConfig (
    val title: String? = null,
    val label: String? = null,
    val placeholder: String? = null,
    val description: String? = null
) : Serializable
