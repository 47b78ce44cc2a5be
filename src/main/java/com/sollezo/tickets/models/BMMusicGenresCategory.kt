/*
 * Groups six music genres, each holding an optional subcategory of event lists; it implements
 * java.io.Serializable like that subcategory.
 */
package com.sollezo.tickets.models

import java.io.Serializable

/**
 * Every genre defaults to null, so callers must treat a missing genre separately from one with
 * empty lists.
 */
data class BMMusicGenresCategory(
    val indie: BMMusicGenreSubcategory? = null,
    val regional: BMMusicGenreSubcategory? = null,
    val pop: BMMusicGenreSubcategory? = null,
    val rock: BMMusicGenreSubcategory? = null,
    val rap: BMMusicGenreSubcategory? = null,
    val festivals: BMMusicGenreSubcategory? = null
) : Serializable
