/*
 * Pairs a team with whether its news is shown, off by default.
 */
package com.prilero.charros.models

data class NotificationSetting (
    val teamID: Int,
    val team: String,
    val teamName: String,
    val teamImage: String,
    val showNews: Boolean = false
)
