/*
 * Serializable campaign ad model whose fields are all nullable and default to null, so partial
 * data still constructs.
 */
package com.sollezo.teams.models

import java.io.Serializable

data class CampaignAd(
    val id: String? = null,
    val image: String? = null,
    val trackingUrl: String? = null,
    val campaignTitle: String? = null,
    val campaignContent: String? = null,
    val showDetails: Boolean? = null
) : Serializable
