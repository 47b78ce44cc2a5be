/*
 * Describes one media entry linked to a team by teamID; every field is nullable and defaults to
 * null, so any may be absent.
 */
package com.sollezo.teams.models

import java.io.Serializable

data class MediaItem(
    val id: Long? = null,
    val teamID: Int? = null,
    val title: String? = null,
    val date: String? = null,
    val content: String? = null,
    val image: String? = null,
    val url: String? = null,
    val source: String? = null,
    val sourceID: String? = null,
    val video: String? = null
) : Serializable
