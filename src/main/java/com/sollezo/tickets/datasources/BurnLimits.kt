/*
 * Burn usage counters plus a canBurn flag, serializable for passing between components.
 */
package com.sollezo.tickets.datasources

import java.io.Serializable

data class BurnLimits(
    val used: Int,
    val allowed: Int,
    val remaining: Int,
    val canBurn: Boolean
) : Serializable
