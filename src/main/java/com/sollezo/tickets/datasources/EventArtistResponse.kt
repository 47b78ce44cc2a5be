/*
 * Serializable value holding an artist's id, name, path and three image strings, each nullable and
 * defaulting to null.
 */
package com.sollezo.tickets.datasources

import java.io.Serializable

data class EventArtistResponse(
    val id: Long? = null,
    val name: String? = null,
    val path: String? = null,
    val img_mobile: String? = null,
    val img_desktop: String? = null,
    val img_upcoming_matches: String? = null
): Serializable
