/*
 * Fills one burn-ticket row with the event name and date and sets its checkbox from the adapter's
 * selection state. A tap on the row wrapper then toggles that state through the adapter's
 * callbacks.
 */
package com.sollezo.tickets.ui.events

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.sollezo.tickets.databinding.ItemBurnDigitalSeasonTicketBinding
import com.sollezo.tickets.datasources.BurnSeatTicket

class BurnDigitalSeassonTicketsViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val binding = ItemBurnDigitalSeasonTicketBinding.bind(view)

    fun bind(item: BurnSeatTicket, checked: Boolean, onItemActive: (BurnSeatTicket) -> Boolean, onItemDisable: (BurnSeatTicket) -> Unit) {
        binding.itemCheckBox.isChecked = checked

        // The listener is replaced on each bind, so a recycled row acts on its current item;
        // deselection unchecks the box before reporting it.
        binding.clWrapper.setOnClickListener {
            if (!binding.itemCheckBox.isChecked) {
                val result = onItemActive.invoke(item)
                // The box shows the callback's answer, so a refused selection (false) leaves the
                // row unchecked.
                binding.itemCheckBox.isChecked = result
            } else {
                binding.itemCheckBox.isChecked = false
                onItemDisable.invoke(item)
            }
        }
        binding.tvEventName.text = item.event
        binding.tvEventDate.text = item.eventDate
    }
}
