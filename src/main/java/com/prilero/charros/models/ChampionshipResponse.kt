package com.prilero.charros.models

/**
 * Both lists are required; the four named image fields default to null.
 */
data class ChampionshipResponse(
    val images: List<ChampionshipImage>,
    val audios: List<ChampionshipAudio>,
    val MainImage: String? = null, // Optional field
    val FirstImage: String? = null, // Optional field
    val SecondImage: String? = null, // Optional field
    val ThirdImage: String? = null // Optional field
)
