/*
 * Groups optional purchase settings as nullable strings, each null unless a caller sets it.
 */
package com.sollezo.tickets.models

data class PurchaseParams(

    val msi:String? = null,
    val provider:String? = null,
    val accessCode:String? = null,
    val useBalance:String? = null,
    val identityID:String? = null,
    val paymentType:String? = null
)
