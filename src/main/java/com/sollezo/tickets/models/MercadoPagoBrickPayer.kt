/*
 * Payer details nested inside MercadoPagoBrickFormData, holding only an email that is nullable and
 * null by default.
 */
package com.sollezo.tickets.models

data class MercadoPagoBrickPayer(
    val email: String? = null
)
