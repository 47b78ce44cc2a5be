/*
 * Serializable banner whose fields are all mutable and default to null, so it can be built with no
 * arguments.
 */
package com.sollezo.teams.models

import java.io.Serializable

data class TeamBanner(var id: Int? = null, var name: String? = null, var image: String? = null, var link: String? = null): Serializable
