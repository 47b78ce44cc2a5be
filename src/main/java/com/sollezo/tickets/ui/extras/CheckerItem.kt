/*
 * Describes a checkbox input with a key, label text, an initial value of false and an Int
 * required.
 */
package com.sollezo.tickets.ui.extras

class CheckerItem(
    val key: String,
    val text: String,
    val defaultValue: Boolean = false,
    val required: Int,
)
