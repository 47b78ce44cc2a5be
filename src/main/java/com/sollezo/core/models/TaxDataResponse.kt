package com.sollezo.core.models

/**
 * The user's saved tax records.
 */
data class TaxDataResponse(
    val taxData: List<UserTaxResponse> = emptyList()
)
