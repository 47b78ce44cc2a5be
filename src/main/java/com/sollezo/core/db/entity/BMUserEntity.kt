package com.sollezo.core.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Table "bm_users": a row keyed by id holding its data as JSON.
 */
@Entity(tableName = "bm_users")
data class BMUserEntity(
    @PrimaryKey
    val id: Int,
    val data: String?
)
