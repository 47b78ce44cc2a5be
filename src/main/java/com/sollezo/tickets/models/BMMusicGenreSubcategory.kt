/*
 * Holds three optional event lists for one genre: highlights, popular and other, each null when
 * not supplied.
 */
package com.sollezo.tickets.models

import java.io.Serializable

data class BMMusicGenreSubcategory(
    val highlights: List<BMEventV3>? = null,
    val popular: List<BMEventV3>? = null,
    val other: List<BMEventV3>? = null,
) : Serializable
