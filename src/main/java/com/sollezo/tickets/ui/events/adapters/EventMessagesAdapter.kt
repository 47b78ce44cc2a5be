/*
 * Shows a list of custom event messages, inflating item_event_message for each holder and passing
 * the message at the bound position to EventMessagesViewHolder.bind.
 */
package com.sollezo.tickets.ui.events.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sollezo.tickets.R
import com.sollezo.tickets.datasources.BMTeamCustomMessage

class EventMessagesAdapter(val items: List<BMTeamCustomMessage>): RecyclerView.Adapter<EventMessagesViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EventMessagesViewHolder {
        return EventMessagesViewHolder(
            LayoutInflater
                .from(parent.context)
                .inflate(R.layout.item_event_message, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: EventMessagesViewHolder, position: Int) {
        // Position comes from RecyclerView and lies within 0 until items.size.
        holder.bind(items[position])
    }

}
