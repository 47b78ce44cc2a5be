/*
 * Fills one burned-ticket row in one of three layouts. A season pass shows the first nested
 * ticket's seat and burn counts. A ticket that is not a season pass but has burn limits shows its
 * own seat and burn counts. Any other ticket shows the order number and barcode. Each branch sets
 * the visibility of the views it uses, because a recycled holder may keep visibility from an
 * earlier ticket.
 */
package com.sollezo.tickets.ui.events.adapters

import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.sollezo.tickets.R
import com.sollezo.tickets.databinding.ItemBurnedTicketListBinding
import com.sollezo.tickets.datasources.ValidateTicketToBurnResponse

class BurnedTicketsListViewHolder(view: View): RecyclerView.ViewHolder(view) {
    /**
     * Bound once in init from the inflated row view and reused for every later bind.
     */
    private val binding: ItemBurnedTicketListBinding

    init {
        binding = ItemBurnedTicketListBinding.bind(view)
    }

    fun bind(ticket: ValidateTicketToBurnResponse) {

        // Comparing with true sends a null isSeasonPass down the same path as false.
        if (ticket.isSeasonPass == true) {
            binding.tvOrderNumber.text = itemView.context.getString(R.string.burned_ticket_order, ticket.purchaseID)

            // Only the first nested ticket gives the seat. With no nested tickets, the seat line
            // is set to an empty string but is still shown.
            val seasonPassTicket = ticket?.tickets?.firstOrNull()
            val seatInfo = if (seasonPassTicket == null) ""
            else "${seasonPassTicket.zone_name} - ${seasonPassTicket.section_name} - ${seasonPassTicket.seat_name}"
            binding.tvSeatInfo.text = seatInfo
            binding.tvOrderNumber.text = itemView.context.getString(R.string.burned_ticket_order, ticket.purchaseID)
            // Missing burn limits display as 0; for example, used 3 and remaining 2 fill the two
            // format strings with 3 and 2.
            binding.tvBurnedUsed.text = itemView.context.getString(R.string.burned_ticket_burned_used, ticket.burnLimits?.used ?: 0)
            binding.tvBurnedRemaining.text = itemView.context.getString(R.string.burned_ticket_burned_remaining, ticket.burnLimits?.remaining ?: 0)

            binding.tvBarcode.text = itemView.context.getString(R.string.burned_ticket_code, ticket.barcode)

            binding.tvSeatInfo.isVisible = true
            binding.tvBurnedUsed.isVisible = true
            binding.tvBurnedRemaining.isVisible = true
            binding.tvBarcode.isVisible = false

        } else if(ticket.burnLimits != null) {
            binding.tvOrderNumber.text = itemView.context.getString(R.string.burned_ticket_order, ticket.purchaseID)
            val seatInfo = "${ticket.zone_name} - ${ticket.section_name} - ${ticket.seat_name}"
            binding.tvSeatInfo.text = seatInfo
            binding.tvBurnedUsed.text = itemView.context.getString(R.string.burned_ticket_burned_used, ticket.burnLimits?.used ?: 0)
            binding.tvBurnedRemaining.text = itemView.context.getString(R.string.burned_ticket_burned_remaining, ticket.burnLimits?.remaining ?: 0)

            binding.tvSeatInfo.isVisible = true
            binding.tvBurnedUsed.isVisible = true
            binding.tvBurnedRemaining.isVisible = true
            binding.tvBarcode.isVisible = false
            
        } else {
            binding.tvOrderNumber.text = itemView.context.getString(R.string.burned_ticket_order, ticket.purchaseID)
            binding.tvBarcode.text = itemView.context.getString(R.string.burned_ticket_code, ticket.barcode)

            binding.tvBarcode.isVisible = true
            binding.tvSeatInfo.isVisible = false
            binding.tvAvailable.isVisible = false
            binding.tvBurnedUsed.isVisible = false
            binding.tvBurnedRemaining.isVisible = false
        }
    }
}
