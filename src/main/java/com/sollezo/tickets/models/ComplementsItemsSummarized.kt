/*
 * Tracks selected and remaining counts, which can change, against min and max fixed at
 * construction.
 */
package com.sollezo.tickets.models

data class ComplementsItemsSummarized(
    var selected: Int,
    var remaining: Int,
    val max: Int,
    val min: Int
)
