/*
 * Turns a list of ticket burn validation responses into RecyclerView rows. onCreateViewHolder
 * inflates item_burned_ticket_list for each holder, and onBindViewHolder passes the ticket at that
 * position to BurnedTicketsListViewHolder.bind, which fills the row's fields and shows or hides
 * them.
 */
package com.sollezo.tickets.ui.events.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sollezo.tickets.R
import com.sollezo.tickets.datasources.ValidateTicketToBurnResponse

class BurnedTicketsListAdapter(var tickets: List<ValidateTicketToBurnResponse>): RecyclerView.Adapter<BurnedTicketsListViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BurnedTicketsListViewHolder {
        val view = LayoutInflater
            .from(parent.context)
            .inflate(
                R.layout.item_burned_ticket_list,
                parent,
                false
            )
        return BurnedTicketsListViewHolder(view)
    }

    override fun getItemCount(): Int {
        // The count reads the tickets property on each call, so it follows whatever list is
        // currently assigned.
        return tickets.size
    }

    override fun onBindViewHolder(holder: BurnedTicketsListViewHolder, position: Int) {
        val ticket = tickets[position]
        holder.bind(ticket)
    }

}
