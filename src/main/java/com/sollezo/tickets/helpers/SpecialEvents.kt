package com.sollezo.tickets.helpers

/**
 * Event ids whose purchase extras are a companion registration with season-purchase terms. None is
 * known to this app.
 */
val CERVANTINO_SPECIAL_EVENTS: List<Int> = emptyList()
