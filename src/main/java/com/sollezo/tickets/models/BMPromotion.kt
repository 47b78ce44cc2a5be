/*
 * Promotion record whose three fields are all required, non-null and have no defaults.
 */
package com.sollezo.tickets.models

data class BMPromotion(
        val id: Int,
        val code: String,
        val comment: String
)
