/*
 * Holds an image source string and its thumbnail string, both non-null.
 */
package com.prilero.charros.models

data class ChampionshipImage(
    val src: String,
    val thumbnail: String
)
