/*
 * Event access request body; version defaults to "270", all other fields to null.
 */
package com.sollezo.tickets.repositories

data class EventRequestAccessBody(
    val password: String? = null,
    val bin: String? = null,
    val eventID: Long? = null,
    val version: String = "270",
)
