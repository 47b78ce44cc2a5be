package com.sollezo.core.db.entity

import java.io.Serializable

/**
 * The signed-in user as the core API returns it; kept as JSON in SollezoMemoryService, not in a
 * table. The public key identifies the user in every request.
 */
data class BMUser(
    var id: Int? = null,
    var name: String? = null,
    var email: String? = null,
    var phone: String? = null,
    var publicKey: String? = null
) : Serializable
