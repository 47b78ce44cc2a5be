/*
 * Pairs a section id with a quantity, as listed in ReservationBody.sections.
 */
package com.sollezo.tickets.models

data class ReservationSection(
    val sectionID: Int,
    val quantity: Int)
