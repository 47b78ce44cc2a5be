/*
 * Holds one event's data as an immutable value: identity, display text, sale dates, venue, home
 * and away sides, tags and optional extras, with equality, hashing and copy generated from every
 * constructor property.
 */
package com.sollezo.tickets.models

import com.sollezo.core.models.BMTeam
import java.io.Serializable

/**
 * Java serialization walks every non-null property, so the team, extras and option objects and the
 * lists passed in must also be serializable, or writing fails with NotSerializableException.
 */
data class BMEvent(
    val id: Int,
    val name: String,
    val image: String,
    val message: String,
    val date: String,
    val eventLabel: String? = null,
    val promotionDate: Long? = null,
    val startSaleDate: Long,
    val endSaleDate: Long,
    val currency: String,
    val resale: Int,
    val showPromotion: Int,
    val enabled: Int,
    val showInApp: Int,
    val showAvailability: Int,
    val exchange: Int,
    val venueID: Int,
    val venueName: String? = null,
    val venueCode: String? = null,
    val venueState: String? = null,
    val venueCity: String? = null,
    val homeID: String? = null,
    val homeName: String? = null,
    val homeLogo: String? = null,
    val awayID: String? = null,
    val awayName: String? = null,
    val awayLogo: String? = null,
    val tags: List<String>,
    val teamID: Int,
    val status: Int,
    val dateless: Int,
    val team: BMTeam? = null,
    val extras: List<BMEventExtra>? = null,
    val extraFeatures: List<ExtraFeatures>? = null,
    val purchaseExtras: List<BMPurchaseExtras>? = null,
    val preSaleOptions: List<BMEventPreSaleOption> = listOf(),
) : Serializable
