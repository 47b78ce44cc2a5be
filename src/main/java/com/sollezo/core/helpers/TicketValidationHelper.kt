/*
 * Holds stateless checks on tickets, orders and events, each reading one or two model fields.
 */
package com.sollezo.core.helpers

import com.sollezo.core.models.UserEvents
import com.sollezo.core.models.UserEventsTickets
import com.sollezo.core.models.UserOrders

object TicketValidationHelper {

    fun hasTicketMultiTransfer(ticket: UserEventsTickets): Boolean {
        // A missing multipleTransfer flag counts as false.
        return (ticket.multipleTransfer ?: false)
    }

    fun isOwner(order: UserOrders): Boolean {
        return order.owner
    }

    /**
     * Without a ticket config this is false; any type containing dynamic in any case, such as
     * DYNAMIC_QR, matches.
     */
    fun isDynamicCode(event: UserEvents): Boolean {
        val config = event.ticketConfig ?: return false
        return config.type.lowercase().contains("dynamic")
    }

    fun wasTransferred(ticket: UserEventsTickets): Boolean {
        return ticket.transferTo != null
    }

    /**
     * endSaleDate is compared in seconds, so the current milliseconds are divided by 1000; a
     * missing date string alone makes the event expired.
     */
    fun eventIsExpired(event: UserEvents): Boolean {

        return event.dateString == null ||
                event.endSaleDate < System.currentTimeMillis() / 1000
    }

    fun wasReceived(ticket: UserEventsTickets): Boolean {
        return ticket.transferFrom != null
    }

    /**
     * Verifica si el evento es un abono digital.
     * Un abono digital tiene eventMetadata con {"is_digital_pass": "true"}.
     */
    fun isDigitalSeassonPass(event: UserEvents): Boolean {
        // Verificar metadata
       val metadata = event.metadata ?: return false

        for(m in metadata){
            // Key and value must match exactly, case included.
            if(m.key == "is_digital_pass" && m.value == "true"){
                return true
            }
        }

        return false
    }

}
