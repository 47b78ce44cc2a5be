/*
 * Pairs a name with its cheapest price; Serializable allows Java object serialization.
 */
package com.sollezo.tickets.models

import java.io.Serializable

data class BMZonePrice (
    val name:String,
    val cheapestPrice:Double
):Serializable
