package com.sollezo.core.models

import java.io.Serializable

/**
 * A country of the phone picker, read from raw/phone_countries: its name, flag emoji and dialling
 * code without "+" (for example "52").
 */
data class Country(
    val name: String = "",
    val emoji: String = "",
    val phone: String = ""
) : Serializable
