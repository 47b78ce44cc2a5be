/*
 * Holds one sticker: a required numeric id and image, with name and link defaulting to null.
 */
package com.sollezo.teams.models

data class TeamSticker (
    val id: Int,
    val name: String? = null,
    val image: String,
    val link: String? = null
)
