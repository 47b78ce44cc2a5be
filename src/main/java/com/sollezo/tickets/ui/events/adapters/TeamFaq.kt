/*
 * Holds one FAQ question and answer; isOpen starts false and is mutable.
 */
package com.sollezo.tickets.ui.events.adapters

data class TeamFaq (
    val question: String,
    val answer: String,
    var isOpen: Boolean = false,
)
