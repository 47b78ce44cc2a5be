package com.sollezo.core.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Table "bm_currents": a row keyed by id holding its data as JSON.
 */
@Entity(tableName = "bm_currents")
data class BMCurrentsEntity(
    @PrimaryKey
    val id: Int,
    val data: String?
)
