package com.sollezo.core.models

/**
 * A payment processor that can keep cards.
 */
data class BMCardProcessor(
    val id: Int = 0,
    val name: String? = null,
    val identifier: String? = null
)
