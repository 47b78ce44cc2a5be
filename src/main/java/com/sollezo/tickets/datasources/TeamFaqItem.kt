/*
 * Holds a question and answer pair; the optional teamOnly flag and eventIDs list default to null.
 */
package com.sollezo.tickets.datasources

import java.io.Serializable

data class TeamFaqItem(
    val question: String,
    val answer: String,
    val teamOnly: Boolean? = null,
    val eventIDs: List<Int>? = null,
) : Serializable
