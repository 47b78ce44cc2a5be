/*
 * Immutable record of key, name and an Int required; options can be omitted or null.
 */
package com.sollezo.tickets.models

data class BMEventExtra(
    val key: String,
    val name: String,
    val required:Int,
    val options:String?=""
)
