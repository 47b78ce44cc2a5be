package com.sollezo.tickets.models

import java.io.Serializable

/**
 * Clase que modela una metadata de clave y valor.
 */
data class BMMetadata(
    val key: String,
    val value: String,
    val type: String? = null
) : Serializable
