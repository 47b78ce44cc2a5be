/*
 * Bundles an event ID, a barcode and a public key as one immutable value.
 */
package com.sollezo.tickets.models

data class AddPreSaleTicketRequest (
    val eventID: Int,
    val barcode: String,
    val publicKey: String
)
