/*
 * Data holder with three optional strings, each defaulting to null.
 */
package com.sollezo.tickets.models

data class ThreeDsInfoBrick(
    val external_resource_url: String? = null,
    val creq: String? = null,
    val paymentId: String? = null
)
