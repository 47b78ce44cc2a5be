/*
 * Serializable record of three strings, each with a default, so it builds without arguments.
 */
package com.sollezo.tickets.models

data class BMQueueEventInfo(
    val lang: String = "",
    val roomID: String = "",
    val layout_name: String = ""
) : java.io.Serializable
