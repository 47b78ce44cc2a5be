/*
 * Serializable key/value string pair; both fields are nullable and default to null.
 */
package com.sollezo.tickets.datasources

import java.io.Serializable

data class EventMetadataResponse(
    val key: String? = null,
    val value: String? = null
): Serializable
