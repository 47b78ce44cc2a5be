package com.sollezo.core.models

/**
 * Request body of the paged content operations: the operation name, the team, and the page
 * (first items after the cursor).
 */
data class BMRestRequest(
    val operation: String,
    val teamID: String,
    val first: Int? = null,
    val after: String? = null
)
