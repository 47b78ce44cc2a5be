/*
 * Every field is required and non-null, and unlike the other records it is not Serializable.
 */
package com.sollezo.tickets.datasources

data class ColombianCity(
    val id: Int,
    val code: String,
    val value: String,
    val idDepartment: Int,
    val parentValue: String
)
