/*
 * Holds one social media post tied to a team, as a mutable value that Java serialization can
 * carry.
 */
package com.sollezo.teams.models

import java.io.Serializable

/**
 * Only source has no default, so every construction must pass it explicitly.
 */
data class SocialMediaItem(
    var id: String? = null,
    var teamID: Int? = null,
    var title: String?=null,
    var date: String? = null,
    var content: String? = null,
    var image: String? = null,
    var url: String? = null,
    var video: String?=null,
    var publisher: String? = null,
    var sourceID: String?=null,
    var source: String
): Serializable
