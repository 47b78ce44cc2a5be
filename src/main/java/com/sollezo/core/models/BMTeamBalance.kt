package com.sollezo.core.models

import java.io.Serializable

/**
 * The user's wallet at one team or venue: its balance and its movements.
 */
data class BMTeamBalance(
    val id: Int = 0,
    val name: String? = null,
    val balance: Double = 0.0,
    val transactions: List<BMTeamTransaction> = emptyList()
) : Serializable

/**
 * One wallet movement; a positive amount is a credit. createdAt is in epoch seconds.
 */
data class BMTeamTransaction(
    val id: Int = 0,
    val comment: String? = null,
    val createdAt: Long = 0,
    val amount: Float = 0f
) : Serializable
