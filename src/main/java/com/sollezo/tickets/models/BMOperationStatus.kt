/*
 * Carries one operation's status details together with the user behind it, and is Serializable, so
 * it can be written out whole along with its user.
 */
package com.sollezo.tickets.models

import java.io.Serializable

/**
 * Every field except user has a default, so callers must always pass user, even if only as null.
 */
data class BMOperationStatus(
    val id: Int = 0,
    val event: String? = null,
    val code: String? = null,
    val type: String? = null,
    val total: Double? = null,
    val providerID: Int? = null,
    val purchaseID: Int? = null,
    val providerOrderID: String? = null,
    val approved: Int = 0,
    val status: String? = null,
    val eventID: Int = 0,
    val user: BMOperationUser?
): Serializable
