package com.sollezo.core.models

/**
 * What a request hands to its callback: the response when it worked, or the error message when it
 * failed. Destructures as (response, error).
 */
data class ResponseHandler<T>(
    val response: T? = null,
    val error: String? = null
)
