/*
 * Serializable user contact record, which lets a BMOperationStatus holding it serialize.
 */
package com.sollezo.tickets.models

import java.io.Serializable

data class BMOperationUser(
    val id: Int = 0,
    val name: String? = null,
    val phone: String? = null,
    val email: String? = null
): Serializable
