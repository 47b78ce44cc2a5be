/*
 * Describes a text input by its key, title and an Int required.
 */
package com.sollezo.tickets.ui.extras

class InputTextItem(
    val key: String,
    val title: String,
    val required: Int
)
