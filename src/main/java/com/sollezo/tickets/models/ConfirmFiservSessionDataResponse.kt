/*
 * Every field has a default, so omitted values become false or null.
 */
package com.sollezo.tickets.models

data class ConfirmFiservSessionDataResponse(
    val received: Boolean = false,
    val operationID: Int? = null,
    val htmlForm: String? = null,
    val iframe: String? = null
)
