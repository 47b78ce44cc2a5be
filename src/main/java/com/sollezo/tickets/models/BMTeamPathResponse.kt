/*
 * Holds one team's record with images, a venue and its events; banner, website and social links
 * may be null, while everything else is required.
 */
package com.sollezo.tickets.models

data class BMTeamPathResponse(
    val id: Int,
    val name: String,
    val path: String,
    val img_mobile: String,
    val img_desktop: String,
    val banner: String?,
    val website: String?,
    val facebook: String?,
    val instagram: String?,
    val tiktok: String?,
    val twitter: String?,
    val venue: BMVenueV2,
    val type: String,
    val events: List<BMTeamEvents>
)
