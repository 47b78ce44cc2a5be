package com.sollezo.core.models

import org.koin.core.module.Module

/**
 * A feature package for startSollezo: its Koin module and the Koin properties it brings.
 */
data class BMModule(
    val module: Module,
    val props: Map<String, String> = emptyMap()
)
