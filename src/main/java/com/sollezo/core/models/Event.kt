package com.sollezo.core.models

import java.io.Serializable

/**
 * Represents an event in the system.
 *
 * @property id The unique identifier for the event.
 * @property name The name of the event.
 * @property date The date of the event.
 * @property dateString The date of the event as a string.
 * @property startSaleDate The start date for ticket sales as a string.
 * @property preSaleDate The pre-sale date as a string.
 * @property endSaleDate The end date for ticket sales.
 * @property promotionDate The promotion date.
 * @property showPromotion A flag indicating whether to show promotion details (0 = false, >0 = true).
 * @property venue The venue where the event takes place.
 * @property image The event's image.
 * @property minPrice The minimum price of a ticket for the event.
 * @property maxPrice The maximum price of a ticket for the event.
 * @property tickets A list of [Ticket] objects available for the event.
 * @property mit The MIT flag of the event.
 * @property compropago The Compropago flag of the event.
 * @property maxUserTickets The maximum number of tickets a user can purchase.
 * @property eventLabel A label for the event.
 * @property extras A list of [EventExtra] objects for the event.
 * @property teamID The identifier for the team associated with the event.
 * @property dateless A flag indicating if the event has no specific date (0 = false, >0 = true).
 */
data class Event(
    var id: String? = null,
    var name: String? = null,
    var date: Long? = null,
    var dateString: String = "",
    var startSaleDate: String? = null,
    var preSaleDate: String? = null,
    var endSaleDate: Long,
    var promotionDate: Long = 0,
    private val showPromotion: Int = 0,
    var venue: Venue? = null,
    var image: String? = null,
    var minPrice: Float = 0f,
    var maxPrice: Float = 0f,
    var tickets: ArrayList<Ticket>? = null,
    var mit: Int = 0,
    var compropago: Int = 0,
    var maxUserTickets: Int = 0,
    var eventLabel: String? = null,
    var extras: ArrayList<EventExtra>? = null,
    var teamID: Int,
    var dateless: Int = 0
) : Serializable {

    /**
     * Checks if the promotion should be displayed.
     * @return `true` if the promotion for this event should be shown, `false` otherwise.
     */
    fun showPromotion() = showPromotion > 0

    /**
     * Checks if the event is "dateless".
     * @return `true` if the event has no specific date, `false` otherwise.
     */
    fun isDateless(): Boolean {
        // Any positive value marks the event as dateless, not just 1. Zero, which is the default,
        // and negative values both mean it has a date. The same greater-than-zero test is used for
        // showPromotion, so both integer flags are read the same way.
        return dateless > 0
    }
}
