/*
 * Bundles a latitude and longitude as doubles with an integer limit.
 */
package com.sollezo.tickets.datasources

data class NearbyEventsRequest (
    val lat: Double,
    val lng: Double,
    val limit: Int
)
