package com.sollezo.core.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Table "sollezo_core": a row keyed by id holding its data as JSON.
 */
@Entity(tableName = "sollezo_core")
data class SollezoCoreEntity(
    @PrimaryKey
    val id: Int,
    val data: String?
)
