/*
 * Carries a user's tax record with snake_case names, an integer id and invoice provider id, a
 * country, and no public key.
 */
package com.sollezo.core.models

data class UserTaxResponse(
	val id: Int?,
	val first_name: String?,
	val last_name: String?,
	val identityID: String?,
	val identity_type: String?,
	val country: String?,
	val invoice_providerID: Int?,
	val kind_of_person: String?,
	val regime: String?,
	val address: String?,
	val city: String?,
	val department: String?
)
