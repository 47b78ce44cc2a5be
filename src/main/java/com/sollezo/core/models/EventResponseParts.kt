package com.sollezo.core.models

import java.io.Serializable

// The nested parts of EventResponse. Each is Serializable, as EventResponse is; the parts whose
// fields nothing reads keep none.

class EventImgs : Serializable

class EventLineup : Serializable

class EventMedia : Serializable

class EventPresaleOptions : Serializable

class EventPromos : Serializable

/** The event's Queue-it waiting room, in the shape the ticket API gives every queue (as BMQueueEventInfo). */
data class EventQueueInfo(
    val lang: String = "",
    val roomID: String = "",
    val layout_name: String = ""
) : Serializable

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
