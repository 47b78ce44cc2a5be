/*
 * Describes an artist with optional image and social-media links, a type, and its events as a list
 * of BMTeamEvents.
 */
package com.sollezo.tickets.models

data class BMArtistResponse(
    val id: Int,
    val name: String,
    val path: String,
    val img_mobile: String?,
    val img_desktop: String?,
    val website: String?,
    val facebook: String?,
    val instagram: String?,
    val twitter: String?,
    val youtube: String?,
    val tiktok: String?,
    val type: String,
    val events: List<BMTeamEvents>
)
