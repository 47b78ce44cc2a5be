/*
 * Has the same ten nullable string fields as UserTax, in the same order, plus a nullable integer
 * id placed first.
 */
package com.sollezo.core.models

data class UserTaxUpdate(
        val id: Int?,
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
