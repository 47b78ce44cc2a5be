/*
 * Only eventID is required; isPreSale defaults to false and the rest to null. Implementing
 * Serializable allows Java serialization of instances.
 */
package com.sollezo.tickets.models

import java.io.Serializable

data class PurchaseInput(
    val eventID:String,
    val isPreSale: Boolean = false,
    val accessCode: String? = null,
    val burnPurchaseID: Long? = null,
    val burnCodes: String? = null,
    val creditCode: String? = null
) : Serializable
