/*
 * Pairs an available count with a max count.
 */
package com.sollezo.tickets.ui.complements.adapter

data class ItemsMaxAndRemaining(
    val available: Int,
    val max: Int
)
