package com.sollezo.core.models

import java.io.Serializable

// The nested parts of EventResponse. Each is Serializable, as EventResponse is; the parts whose
// fields nothing reads keep none.

class EventImgs : Serializable

class EventLineup : Serializable

class EventMedia : Serializable

class EventPresaleOptions : Serializable

class EventPromos : Serializable

class EventQueueInfo : Serializable

/** The team's links. */
data class EventTeam(
    val website: String? = null,
    val twitter: String? = null,
    val instagram: String? = null,
    val facebook: String? = null
) : Serializable

/** Where the event is. */
data class EventVenue(
    val state: String? = null,
    val city: String? = null
) : Serializable
