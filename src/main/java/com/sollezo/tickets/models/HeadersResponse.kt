/*
 * Holds five non-null strings, so every value must be given at construction.
 */
package com.sollezo.tickets.models

data class HeadersResponse (
    val key1: String,
    val createdDate: String,
    val key2: String,
    val createdDate2: String,
    val data: String
)
