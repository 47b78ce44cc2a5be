/*
 * Order with optional fields and amounts stored as Float. The nested KreditoCustomer is also
 * Serializable, so a whole order can be serialized.
 */
package com.sollezo.tickets.models

import java.io.Serializable

data class KreditoOrder(
    val uuid: String? = null,
    val reference: String? = null,
    val expires_at: String? = null,
    val down_payment: Float? = null,
    val total: Float? = null,
    val customer: KreditoCustomer? = null
): Serializable
