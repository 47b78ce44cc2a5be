/*
 * Describes one category with an ID, an alias, an image and a name.
 */
package com.sollezo.tickets.models

data class BMCategory (
    val id: Int,
    val alias: String,
    val image: String,
    val name: String
)
