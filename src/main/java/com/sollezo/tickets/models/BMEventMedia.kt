/*
 * Immutable media holder; every field is nullable, so callers must null-check.
 */
package com.sollezo.tickets.models

data class BMEventMedia(
    val name: String?,
    val description: String?,
    val url: String?,
) {
}
