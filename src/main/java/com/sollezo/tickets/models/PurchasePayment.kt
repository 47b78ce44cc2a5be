/*
 * Holds payment details for a purchase, every field nullable and null by default.
 */
package com.sollezo.tickets.models

import java.io.Serializable

/**
 * Serializable allows Java serialization, but it fails if the untyped expires_at value is not
 * itself serializable.
 */
data class PurchasePayment(


    val barcode_url:String? = null,
    val expires_at:Any? = null,
    val `object`:String? = null,
    val reference:String? = null,
    val clabe:String? = null,
    val service_name:String? = null,
    val store_name:String? = null,
    val redirect_url:String? = null,
    val type:String? = null

):Serializable
