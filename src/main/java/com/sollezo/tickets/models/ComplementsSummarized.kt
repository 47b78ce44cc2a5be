/*
 * Mutable summary holding a completion flag, error text and integer-keyed items.
 */
package com.sollezo.tickets.models

data class ComplementsSummarized(
    var completed: Boolean,
    var errMsg: String = "",
    var items: MutableMap<Int, ComplementsItemsSummarized>
)
