/*
 * Purchase extra record with no defaults, where only options may be null.
 */
package com.sollezo.tickets.models

data class BMPurchaseExtras(
        val key: String,
        val name: String,
        val options: String?,
        val required: Int,
        val type: String
)
