/*
 * Every property is nullable and defaults to null, except min, which defaults to zero yet still
 * accepts null.
 */
package com.sollezo.tickets.models

data class ExtraFeatureItems(
    val comment: String? = null,
    val featureID: Int? = null,
    val id: Int? = null,
    val inventory: Int? = null,
    val max: Int? = null,
    val min: Int? = 0,
    val price: Int? = null,
    val subtitle: String? = null,
    val title: String? = null
)
