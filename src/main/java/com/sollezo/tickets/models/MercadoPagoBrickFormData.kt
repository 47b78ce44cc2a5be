/*
 * Payment form fields, each nullable with a null default so any of them may be absent; payer nests
 * a MercadoPagoBrickPayer.
 */
package com.sollezo.tickets.models

data class MercadoPagoBrickFormData(
    val installments: Int? = null,
    val issuer_id: String? = null,
    val payment_method_id: String? = null,
    val payer: MercadoPagoBrickPayer? = null,
    val token: String? = null,
    val transaction_amount: Int? = null
)
