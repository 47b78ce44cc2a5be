package com.sollezo.tickets.models

import java.io.Serializable

/**
 * Clase que modela la categoria de musica de eventos.
 */
data class BMMusicCategory(
	val highlights: List<BMEventV3>? = null,
	val popular: List<BMEventV3>? = null,
	val festivals: List<BMEventV3>? = null,
	val genres: BMMusicGenresCategory? = null
) : Serializable
