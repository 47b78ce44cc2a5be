/*
 * Holds a team's display data; every property is nullable and defaults to null.
 */
package com.sollezo.tickets.datasources

import java.io.Serializable

data class TeamsByCategoryResponse (

    val color: String? = null,
    val image: String? = null,
    val image_mobile: String? = null,
    val name: String? = null,
    val path: String? = null

): Serializable
