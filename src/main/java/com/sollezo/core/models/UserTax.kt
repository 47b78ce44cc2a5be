/*
 * Holds a user's tax identity, name, public key and location as ten nullable strings with
 * camelCase names.
 */
package com.sollezo.core.models

data class UserTax (
        val identityID: String?,
        val kindOfPerson: String?,
        val regime: String?,
        val identityType: String?,
        val firstName: String?,
        val lastName: String?,
        val publicKey: String?,
        val address: String?,
        val city: String?,
        val department: String?
)
