package com.sollezo.core.ui.document

/**
 * A frequently asked question: its category, question (q) and answer (a). showAnswer is the
 * screen's open/closed state of the answer.
 */
data class FAQ(
    val category: String = "",
    val q: String = "",
    val a: String = "",
    var showAnswer: Boolean = false
)
