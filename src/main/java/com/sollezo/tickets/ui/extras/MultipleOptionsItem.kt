/*
 * Describes a multiple-option input whose options arrive as one String.
 */
package com.sollezo.tickets.ui.extras

class MultipleOptionsItem(
    val key: String,
    val title: String,
    val options: String,
    val required: Int
)
