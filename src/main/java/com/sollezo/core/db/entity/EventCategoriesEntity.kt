package com.sollezo.core.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Table "event_categories": a row keyed by id holding its data as JSON.
 */
@Entity(tableName = "event_categories")
data class EventCategoriesEntity(
    @PrimaryKey
    val id: Int,
    val data: String?
)
