/*
 * Holds a provider's display data, fee settings, limits and amounts; only id, identifier and total
 * can be reassigned, and msi alone defaults to null.
 */
package com.sollezo.tickets.models

data class TransactionProvider (
    var id: String,
    val name: String,
    val details: String,
    val image: String,
    val display: Int,
    var identifier: String,
    val currency: String,
    val bmPctFee: Float,
    val bmFixedFee: Float,
    val config: Map<String, String?>,
    val isFixedFeeBySeat: Int,
    val min: Int,
    val max: Int,
    val webDetails: String,
    val fee: Float,
    val subtotal: Float,
    var total: Float,
    val msi: List<String>? = null
)
