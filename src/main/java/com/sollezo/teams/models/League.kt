/*
 * Plain league data holder in which every field is optional and defaults to null.
 */
package com.sollezo.teams.models

data class League(
    val id: String? = null,
    val name: String? = null,
    val image: String? = null
)
