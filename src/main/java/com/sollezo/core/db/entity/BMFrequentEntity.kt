package com.sollezo.core.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Table "bm_frequent": a row keyed by id holding its data as JSON.
 */
@Entity(tableName = "bm_frequent")
data class BMFrequentEntity(
    @PrimaryKey
    val id: Int,
    val data: String?
)
