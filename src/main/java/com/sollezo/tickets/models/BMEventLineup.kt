/*
 * Immutable lineup entry holder; only link, spotify and youtube accept null.
 */
package com.sollezo.tickets.models

data class BMEventLineup(
    val name: String,
    val image: String,
    val category: String,
    val link: String?,
    val spotify: String?,
    val youtube: String?
) {
}
