/*
 * Immutable holder of environment flags, screen metrics and a channel; all eight values are
 * required.
 */
package com.sollezo.tickets.models

data class VisaCybersourceCollectedData(
    val isJavaEnabled: Boolean,
    val isJavascriptEnabled: Boolean,
    val language: String,
    val screenHeight: Int,
    val screenWidth: Int,
    val colorDepth: Int,
    val timeDifference: Int,
    val transactionChannel: String
)
