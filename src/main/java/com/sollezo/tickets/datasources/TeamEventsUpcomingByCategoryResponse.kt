/*
 * Describes a team through its name, admin name, path, logo and several image strings; every field
 * defaults to null, so partial data still constructs.
 */
package com.sollezo.tickets.datasources

import java.io.Serializable

data class TeamEventsUpcomingByCategoryResponse(
    val admin_name: String? = null,
    val id: Long? = null,
    val img_desktop: String? = null,
    val img_mobile: String? = null,
    val img_upcoming_matches: String? = null,
    val logo: String? = null,
    val name: String? = null,
    val path: String? = null
) : Serializable
