package com.sollezo.core.models

import java.io.Serializable

/**
 * A saved card: the masked number, the expiry month and year, and the brand ("visa", "mastercard",
 * "american express").
 */
data class BMCard(
    val id: Int = 0,
    val cardNumber: String = "",
    val month: String? = null,
    val year: String? = null,
    val cardBrand: String = ""
) : Serializable
