package com.sollezo.tickets.models

/**
 * Clase que modela una liga.
 */
data class BMLeague(
	val id: Int,
	val alias: String,
	val banner: String?,
	val image: String,
	val logo: String?,
	val name: String,
	val path: String
)
