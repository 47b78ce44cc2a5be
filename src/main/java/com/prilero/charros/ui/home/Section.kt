/*
 * Describes one tile: an optional image and text, an optional click action and a mutable
 * coming-soon flag.
 */
package com.prilero.charros.ui.home

data class Section(
    val imageResource: String?,
    val text: String? = null,
    var comingSoon: Boolean = false,
    val onClick: (() -> Unit)? = null
)
