/*
 * Serializable list of BMNearbyEvent plus a count that is passed in separately rather than derived
 * from events.
 */
package com.sollezo.tickets.models

import java.io.Serializable

data class NearbyEventsResponse(
    val events: List<BMNearbyEvent>,
    val count: Int
) : Serializable
