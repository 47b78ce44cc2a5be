package com.sollezo.core.datasources

/**
 * The signing values for the BM-Time (key1) and BM-Signature (key2) headers, with their dates.
 */
data class HeadersResponse(
    val key1: String? = null,
    val createdDate: String? = null,
    val key2: String? = null,
    val createdDate2: String? = null,
    val data: String? = null
)
