/*
 * Data holder for an item with id, name and path, all of them required.
 */
package com.sollezo.tickets.models

data class TeamEventItem(
        val id: Int,
        val name: String,
        val path: String)
