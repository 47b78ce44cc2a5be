/*
 * Holds an image and a message; subHeader becomes null when omitted.
 */
package com.prilero.charros.models

data class ChampionshipMessage(
    val image: String,
    val message: String,
    val subHeader: String? = null // Optional field
)
