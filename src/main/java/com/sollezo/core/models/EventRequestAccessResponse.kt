package com.sollezo.core.models

import java.io.Serializable

/**
 * Answer to an event access request: the access code granted.
 */
data class EventRequestAccessResponse(
    val code: String? = null,
    val message: String? = null
) : Serializable
