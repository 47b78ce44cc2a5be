/*
 * Holds one user event as a mutable Serializable data class that nests season, venue, ticket
 * configuration, tickets and metadata; Java serialization of an instance succeeds only if every
 * non-null nested value is itself Serializable.
 */
package com.sollezo.core.models

import java.io.Serializable

/**
 * Every parameter has a default, so an instance can be built with no arguments.
 */
data class UserEvents(

    var id: Int = 0,

    var name: String? = null,

    var image: String? = null,

    var imgDesktop: String? = null,

    var imgMobile: String? = null,

    var date: Int = 0,

    var dateless: Int = 0,

    var type: String? = "",

    var endSaleDate: Int = 0,

    var eventType: String? = "",

    var creditEndDate: Int = 0,

    var teamID: Int = 0,

    var season: UserEventsSeason? = null,

    var venue: UserEventsVenue? = null,

    var dateString: String? = null,

    var ticketConfig: EventTicketConfig? = null,

    var tickets: List<UserEventsTickets> = emptyList(),

    var metadata: List<EventMetadata>? = null,

    var resale: Int? = 0,

    ) : Serializable
