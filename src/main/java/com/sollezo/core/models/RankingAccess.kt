/*
 * Immutable Serializable record with every field nullable and defaulting to null; timestamps are
 * kept as strings, identifiers as Longs.
 */
package com.sollezo.core.models

import java.io.Serializable

data class RankingAccess(
    val attendance: Int? = null,
    val totalEvents: Int? = null,
    val created_at: String? = null,
    val deleted_at: String? = null,
    val eventID: Long? = null,
    val id: Long? = null,
    val ranking: Long? = null,
    val saleID: Long? = null,
    val updated_at: String? = null
) : Serializable
