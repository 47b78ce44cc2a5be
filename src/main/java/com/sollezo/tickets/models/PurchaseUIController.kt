/*
 * Holds the nullable texts, visibility flags and button state that drive a purchase screen.
 */
package com.sollezo.tickets.models

/**
 * Because buttonAction is a lambda, equality compares it by reference.
 */
data class PurchaseUIController(
    val title: String? = null,
    val infoText: String? = null,
    val originalPrice: String? = null,
    val totalText: String? = null,
    val textVisible: Boolean? = null,
    val bottomBarVisible: Boolean? = null,
    val buttonEnabled: Boolean? = null,
    val buttonText: String? = null,
    val buttonAction: (() -> Unit)? = null
)
