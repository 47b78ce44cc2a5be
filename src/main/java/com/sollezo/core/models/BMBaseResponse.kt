package com.sollezo.core.models

import java.io.Serializable

/**
 * A plain answer that carries only a message.
 */
data class BMBaseResponse(
    val message: String? = null
) : Serializable
