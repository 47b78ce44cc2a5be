/*
 * Holds an optional music and an optional shows category, each null by default.
 */
package com.sollezo.tickets.models

data class BMCategoriesResponse(
    val music: BMMusicCategory? = null,
    val shows: BMShowsCategory? = null
)
