/*
 * Holds a tournament by id and name; league defaults to null, and rounds defaults to an empty list
 * but may still be set to null.
 */
package com.sollezo.teams.models

data class Tournament(
    val id: String,
    val name: String,
    val league: League? = null,
    val rounds: List<Round>? = emptyList()
)
