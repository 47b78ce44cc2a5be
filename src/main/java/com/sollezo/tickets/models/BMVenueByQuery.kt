/*
 * Read-only venue summary with a numeric id, name, city, state and path, none nullable.
 */
package com.sollezo.tickets.models

data class BMVenueByQuery(
    val id: Int,
    val name: String,
    val city: String,
    val state: String,
    val path: String
)
