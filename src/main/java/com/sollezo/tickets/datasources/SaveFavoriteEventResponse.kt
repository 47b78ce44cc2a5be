/*
 * Links event, team and user IDs with timestamp strings; only deleted_at is nullable.
 */
package com.sollezo.tickets.datasources

data class SaveFavoriteEventResponse (
    val id: Int,
    val eventID: Int,
    val teamID: Int,
    val userID: Int,
    val created_at: String,
    val updated_at: String,
    val deleted_at: String?
)
