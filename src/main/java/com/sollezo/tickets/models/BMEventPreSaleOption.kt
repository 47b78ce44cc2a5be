/*
 * Serializable name/value option; only missing is mutable, and it defaults to null.
 */
package com.sollezo.tickets.models

import java.io.Serializable

data class BMEventPreSaleOption(
    val name: String,
    val value: String,
    var missing: Boolean? = null
) : Serializable
