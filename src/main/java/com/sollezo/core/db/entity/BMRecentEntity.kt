package com.sollezo.core.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Table "bm_recent": a row keyed by id holding its data as JSON.
 */
@Entity(tableName = "bm_recent")
data class BMRecentEntity(
    @PrimaryKey
    val id: Int,
    val data: String?
)
