package com.sollezo.tickets.ui.events

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.sollezo.tickets.R
import com.sollezo.tickets.datasources.BurnSeatTicket

/**
 * The list is fixed at construction. onItemActive returns whether the selection was accepted,
 * while onItemDisable only reports a deselection; isSelected tells a bound row whether its ticket
 * is checked.
 */
class BurnDigitalSeassonTicketsAdapter(
    private val items: List<BurnSeatTicket>,
    private val onItemActive: (BurnSeatTicket) -> Boolean,
    private val onItemDisable: (BurnSeatTicket) -> Unit,
    private val isSelected: (BurnSeatTicket) -> Boolean
) : RecyclerView.Adapter<BurnDigitalSeassonTicketsViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BurnDigitalSeassonTicketsViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = inflater.inflate(R.layout.item_burn_digital_season_ticket, parent, false)
        return BurnDigitalSeassonTicketsViewHolder(binding)
    }

    override fun getItemCount(): Int = items.size

    /**
     * Both callbacks are passed on every bind, so recycled holders always report the item at their
     * current position and show whether it is checked.
     */
    override fun onBindViewHolder(holder: BurnDigitalSeassonTicketsViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item, isSelected(item), onItemActive, onItemDisable)
    }
}
