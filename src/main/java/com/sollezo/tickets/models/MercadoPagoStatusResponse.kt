/*
 * Serializable result that carries one status string, which has no default and so must always be
 * supplied.
 */
package com.sollezo.tickets.models

import java.io.Serializable

data class MercadoPagoStatusResponse(
    val status: String
) : Serializable
