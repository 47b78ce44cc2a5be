/*
 * Pairs a search term with a path defaulting to /buscar and limit 10.
 */
package com.sollezo.tickets.models

data class BMEventsPathRequest(val search: String, val path: String = "/buscar", val limit: Int = 10)
