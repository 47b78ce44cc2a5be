/*
 * Serializable status query built from an operation ID, payment ID and public key; version is
 * "201" unless given.
 */
package com.sollezo.tickets.models

import java.io.Serializable

data class MercadoPagoStatusRequest(
    val operationID: Long,
    val paymentID: String,
    val publicKey: String,
    val version: String = "201"
) : Serializable
