/*
 * Holds an artist's ID, name, path and optional mobile and desktop images.
 */
package com.sollezo.tickets.models

data class Artist(
    val id: Int,
    val name: String,
    val path: String,
    val img_mobile: String?,
    val img_desktop: String?
)
