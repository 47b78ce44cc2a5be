/*
 * Shows pre-sale tickets as RecyclerView rows, one per ticket. It keeps its own list, which is
 * refilled through the preSaleTickets setter. Each row shows the seat as zone, section and seat,
 * then the event name and an available/allowed count.
 */
package com.sollezo.tickets.ui.presale

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sollezo.tickets.databinding.ItemPreSaleTicketBinding
import com.sollezo.tickets.models.PreSaleTicket

class PreSaleTicketAdapter : RecyclerView.Adapter<PreSaleTicketAdapter.PreSaleTicketHolder>() {

    private val _preSaleTickets = mutableListOf<PreSaleTicket>()
    var preSaleTickets: List<PreSaleTicket>
        get() = _preSaleTickets
        set(value) {
            // Copies the given elements into the adapter's own list, so later changes to the
            // caller's list are not seen here until the setter is called again.
            _preSaleTickets.clear()
            _preSaleTickets.addAll(value)
            // Rebinds every row with no diffing, so each update redraws the whole list.
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int = preSaleTickets.count()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PreSaleTicketHolder {
        val binding = ItemPreSaleTicketBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return PreSaleTicketHolder(binding)
    }

    override fun onBindViewHolder(holder: PreSaleTicketHolder, position: Int) =
        holder.bind(preSaleTickets[position])

    inner class PreSaleTicketHolder(private val binding: ItemPreSaleTicketBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(preSaleTicket: PreSaleTicket) {
            // For zone "A", section "B" and seat "12" the row reads "A - B - 12".
            binding.tvSeatInfo.text = String.format("%s - %s - %s", preSaleTicket.zoneName, preSaleTicket.sectionName, preSaleTicket.seatName)
            binding.tvEventName.text = preSaleTicket.eventName
            // With available 2 and allowed 4 this shows "2/4".
            binding.tvAvailableTickets.text = String.format("%d/%d", preSaleTicket.available, preSaleTicket.allowed)
        }
    }

}
