/*
 * One page of items, with a token for the next page or null.
 */
package com.sollezo.teams.datasources

data class ItemsResponse<T>(
    val items: List<T>,
    val nextToken: String? = null
)
