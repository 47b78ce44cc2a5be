/*
 * Pairs an audio string with its text; both are required and non-null.
 */
package com.prilero.charros.models

data class ChampionshipAudio(
    val audio: String,
    val text: String
)
