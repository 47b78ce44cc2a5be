package com.sollezo.tickets.models

import java.io.Serializable

/**
 * Clase que modela la respuesta del endpoint ApiV3.
 */
data class BMHomeV3EventsResponse(
    val popular: List<BMEventV3>? = null,
    val highlights: List<BMEventV3>? = null,
    val soccer: List<BMEventV3>? = null,
    val baseball: List<BMEventV3>? = null,
    val basketball: List<BMEventV3>? = null,
    val tennis: List<BMEventV3>? = null,
    val golf: List<BMEventV3>? = null,
    val upcoming: List<BMEventV3>? = null,
    val upcomingStates: List<String>? = null,
    val experiences: List<BMEventV3>? = null,
    val country: String? = null,
    val categories: BMCategoriesResponse? = null,
    val music: BMMusicCategory? = null,
    val shows: BMShowsCategory? = null,
    val topVisitedPages: List<TopVisitedPagesItem>? = null
) : Serializable
