/*
 * Groups a round's matches under its id and name; matches defaults to an empty list, not null.
 */
package com.sollezo.teams.models

data class Round(
    val id: String? = null,
    val name: String? = null,
    val matches: List<Match> = emptyList()
)
