/*
 * Immutable, serializable team record that requires id and name, with the other fields optional.
 */
package com.sollezo.teams.models

import java.io.Serializable

data class Team(val id: Int, val name: String, val shortName: String? = null, val logo: String? = null, val location:String? = null) : Serializable
