/*
 * Immutable holder for an extra feature: optional texts, a fixed and a percentage fee, and a
 * nested list of items. Every property is nullable and defaults to null.
 */
package com.sollezo.tickets.models

/**
 * The required and single properties are stored as Int values, not Boolean.
 */
data class ExtraFeatures(
    val comment      : String?                = null,
    val fixedFee     : Double?                = null,
    val id           : Int?                   = null,
    val image        : String?                   = null,
    val items        : List<ExtraFeatureItems>?  = null,
    val pctFee       : Double?                = null,
    val required     : Int?                   = null,
    val single       : Int?                   = null,
    val subtitle     : String?                = null,
    val title        : String?                = null,
    val type         : String?                   = null
)
