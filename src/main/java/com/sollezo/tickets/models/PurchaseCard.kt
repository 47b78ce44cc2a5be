/*
 * Every card field is a nullable string defaulting to null, so a caller can pass any subset by
 * name.
 */
package com.sollezo.tickets.models

data class PurchaseCard(
    val name: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val number: String? = null,
    val securityCode: String? = null,
    val month: String? = null,
    val year: String? = null
)
