/*
 * Request body for seats a user could burn at an event.
 */
package com.sollezo.tickets.datasources

import java.io.Serializable

data class AvailableSeatsToBurnRequest(
    val eventID: Long,
    var publicKey: String,
    val version: String = "270"
) : Serializable
