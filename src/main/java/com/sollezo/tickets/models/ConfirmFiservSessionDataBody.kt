/*
 * Pairs a public key with an operation ID, both required strings.
 */
package com.sollezo.tickets.models

data class ConfirmFiservSessionDataBody(
        val publicKey: String,
        val operationID: String
)
