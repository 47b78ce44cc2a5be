/*
 * Shows a list of UserEvents as rows, each with a name and a date, and passes a tapped row's event
 * to the supplied callback only when that event has tickets. onCreateViewHolder inflates one
 * binding per row, and onBindViewHolder hands the event at that position to EventHolder.bind. The
 * holder's click listener looks the event up again from the adapter's list by the row's current
 * position. Events with an empty ticket list show the emptyTickets view and ignore taps.
 */
package com.sollezo.core.ui.orders.memberships

import android.animation.ObjectAnimator
import android.animation.StateListAnimator
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.sollezo.core.databinding.ItemMembershipEventsBinding
import com.sollezo.core.models.UserEvents
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

/**
 * The adapter only reads this list, so here the item count and positions stay as passed in.
 */
class MembershipEventAdapter(
    private val events: List<UserEvents>,
    private val onEventClicked: (event: UserEvents) -> Unit,

    ) : RecyclerView.Adapter<MembershipEventAdapter.EventHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EventHolder {
        val binding = ItemMembershipEventsBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return EventHolder(binding)
    }

    override fun onBindViewHolder(holder: EventHolder, position: Int) {
        holder.bind(events[position])
    }

    override fun getItemCount() = events.size

    inner class EventHolder(
        private val binding: ItemMembershipEventsBinding,

        ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Read once from the freshly inflated layout, before bind changes it, so a recycled holder
         * that last showed the first row can get back the layout's own top margin.
         */
        private val defaultTopMargin =
            (binding.contrainevent.layoutParams as ViewGroup.MarginLayoutParams).topMargin

        init {
            // Set once per holder; it reads events[adapterPosition] at tap time, so a recycled
            // holder acts on the row it currently shows.
            binding.root.setOnClickListener {
                if (!isTicketsEventEmpty(events[adapterPosition]))
                    onEventClicked(events[adapterPosition])
            }
        }

        fun bind(event: UserEvents) {
            val context = binding.root.context
            binding.emptyTickets.isVisible = isTicketsEventEmpty(event)
            binding.emptyTickets.rippleColor = ColorStateList.valueOf(Color.TRANSPARENT)
            // IntArray(0) is the empty state set, which matches every view state, so elevation
            // stays at 0 when pressed; with the transparent ripple, touching emptyTickets gives no
            // visual feedback.
            val stateListAnimator = StateListAnimator()
            stateListAnimator.addState(
                IntArray(0),
                ObjectAnimator.ofFloat(binding.emptyTickets, "elevation", 0f)
            )
            binding.emptyTickets.stateListAnimator = stateListAnimator
            val constraintLayoutParams =
                binding.contrainevent.layoutParams as ViewGroup.MarginLayoutParams
            // The row whose event equals the list's first one gets a top margin of 80 pixels and
            // zero on the other sides, while every other row gets defaultTopMargin back.
            if(events.first() == event){
                constraintLayoutParams.setMargins(0, 80, 0, 0)
            } else {
                constraintLayoutParams.topMargin = defaultTopMargin
            }
            // Assigning layoutParams again makes the view request a new layout, so the margin
            // change takes effect.
            binding.contrainevent.layoutParams = constraintLayoutParams

            binding.tvEventName.text = event.name ?: ""
            // dateString only decides whether a date is shown; the text comes from date, read as
            // seconds and turned into milliseconds as a Long, then formatted in UTC. For example,
            // date 0 gives "Thu, 1 Jan 1970 - 00:00 hrs" in an English locale.
            binding.tvEventDate.text = if (!event.dateString.isNullOrEmpty()) {
                val format = SimpleDateFormat(
                    "E, d MMM yyyy '-' HH:mm 'hrs'",
                    Locale.getDefault()
                )
                format.timeZone = TimeZone.getTimeZone("UTC")
                val calendar = Calendar.getInstance()
                calendar.timeInMillis = event.date * 1000L
                format.format(calendar.time)
            } else ""

        }

        /**
         * The same check drives both the emptyTickets view in bind and the tap guard in init.
         */
        private fun isTicketsEventEmpty(
            event: UserEvents
        ) = event.tickets.isEmpty()


    }

}
