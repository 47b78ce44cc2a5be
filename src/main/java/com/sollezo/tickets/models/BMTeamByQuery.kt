/*
 * Smaller team record holding identifiers, logo, name and optional queue details.
 */
package com.sollezo.tickets.models

data class BMTeamByQuery(
    val id: Int,
    val logo: String,
    val name: String,
    val path: String,
    val virtual_queue: Boolean?,
    val queue: BMQueueEventInfo?
)
