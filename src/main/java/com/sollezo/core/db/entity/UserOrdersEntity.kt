package com.sollezo.core.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

/**
 * Table "user_orders". The caller supplies id rather than having it generated, so inserting an order
 * with an existing id replaces that row.
 */
@Entity(tableName = "user_orders")
data class UserOrdersEntity(
    @PrimaryKey
    val id: Int,
    val code: String?,
    val eventID: Int,
    val creditPayment: Float,
    val createdAt: Int,
    val resale: Int,
    val comment: String?,
    val isPhysical: Boolean,
    val owner: Boolean,
    val subtotal: Double,
    val fee: Double,
    val total: Double,
    val event: String,
    val events: String,
    val balance: Double,
    val isPaid: Boolean,
    val paid: Double?,
    val payments: String,
    val tmstp: Int,
    val tmstpDiff: Int,
    val seats: String,
    val extras: String?,
    val terms: String?
) : Serializable
