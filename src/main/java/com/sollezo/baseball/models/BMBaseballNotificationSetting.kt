/*
 * Immutable value holding a team's numeric ID, key, display name and image.
 */
package com.sollezo.baseball.models

data class BMBaseballNotificationSetting(
    val teamID: Int,
    val team: String,
    val teamName: String,
    val teamImage: String
)
