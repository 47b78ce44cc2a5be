/*
 * Serializable record of a page title, path and view count, all nullable.
 */
package com.sollezo.tickets.models

import java.io.Serializable

data class TopVisitedPagesItem(
    val pageTitle: String? = null,
    val path: String? = null,
    val screenPageViews: Long? = null
) : Serializable
