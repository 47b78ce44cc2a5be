/*
 * Serializable team record; the three image fields default to null, so construction needs only id,
 * name and path.
 */
package com.sollezo.tickets.models

import java.io.Serializable

data class BMEventTeam(
    val id: Int,
    val name: String,
    val path: String,
    val img_mobile: String? = null,
    val img_desktop: String? = null,
    val img_upcoming_matches: String? = null,
) : Serializable
