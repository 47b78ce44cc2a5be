package com.sollezo.core.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Table "bm_config": a row keyed by id holding its data as JSON.
 */
@Entity(tableName = "bm_config")
data class BMConfigEntity(
    @PrimaryKey
    val id: Int,
    val data: String?
)
