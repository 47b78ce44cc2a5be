/*
 * Immutable value holder of strings, two string lists, a nullable flag and a BMQueueEventInfo;
 * date and utc_date default to null, while virtual_queue and queue must be passed, even as null.
 */
package com.sollezo.tickets.models

data class BMEventByQuery (
    val badges: List<String>,
    val city: String,
    val date: String?=null,
    val image: String,
    val message: String,
    val name: String,
    val path: String,
    val state: String,
    val tags: List<String>,
    val utc_date: String?=null,
    val venue: String,
    val virtual_queue:Boolean?,
    val queue:BMQueueEventInfo?
)
