/*
 * Serializable pair of optional app and web redirect values, each null by default.
 */
package com.sollezo.tickets.models

import java.io.Serializable

data class RedirectResponse(
    val app: String? = null,
    val web: String? = null
): Serializable
