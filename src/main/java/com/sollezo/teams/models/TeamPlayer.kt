package com.sollezo.teams.models

import java.io.Serializable

/// TeamPlayer represents a player (athlete) on the team, including personal details, physical attributes, and social media links.
data class TeamPlayer (
    var id: String? = null,  // Unique identifier for the player.
    var mlbID: String? = null,  // Unique MLB identifier for the player.
    var name: String? = null,  // Full name of the player.
    var shortName: String? = null,  // Short name for the player.
    var age: Int? = null,  // Player's age in years.
    var height: Double? = null,  // Player's height.
    var weight: Double? = null,  // Player's weight.
    var number: Int? = null,  // Player's jersey number.
    var image: String? = null,  // Player's profile image.
    var teamID: String? = null,  // ID of the team to which the player belongs (optional).
    var position: String?,  // Player's position within the team.
    var birthdate: String?,  // Player's birthdate.
    var nationality: String?,  // Player's nationality.
    var instagramUrl: String?,  // Player's Instagram URL.
    var twitterUrl: String?,  // Player's Twitter URL.
    var facebookUrl: String?,  // Player's Facebook URL.
    var tiktokUrl: String?,  // Player's TikTok URL.
    val throws: String? = null,  // Throwing hand preference for the player (optional).
    val bats: String? = null,  // Batting hand preference for the player (optional).
    val summerTeam: String? = null  // Team for which the player plays during summer (optional).
): Serializable
